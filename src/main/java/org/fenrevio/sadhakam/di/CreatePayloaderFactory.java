/*
 * Supplies a TokenGenerator by resolving a BillingHelper and a YearRangeSetting and passing them,
 * in that order, to BillingModule.Companion.createPayloader. Each get() asks both providers again
 * and calls the module anew; nothing is kept between calls.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.ragasiyam.TokenGenerator;
import org.fenrevio.sadhakam.base.YearRangeSetting;

/**
 * Builds the TokenGenerator through BillingModule from the billing helper and the year range
 * setting.
 */
public final class CreatePayloaderFactory implements Factory<TokenGenerator> {
    /**
     * Yields the BillingHelper, the first module argument; asked before the year range provider.
     */
    private final Provider<BillingHelper> billingProvider;
    /**
     * Carries the YearRangeSetting provider, which becomes the second module argument.
     */
    private final Provider<YearRangeSetting> eventLoggerProvider;

    public CreatePayloaderFactory(Provider<BillingHelper> billingHelper, Provider<YearRangeSetting> yearRangeSetting) {
        this.billingProvider = billingHelper;
        this.eventLoggerProvider = yearRangeSetting;
    }

    /**
     * Same effect as the constructor, with the argument order unchanged.
     */
    public static CreatePayloaderFactory create(Provider<BillingHelper> billingHelper, Provider<YearRangeSetting> yearRangeSetting) {
        return new CreatePayloaderFactory(billingHelper, yearRangeSetting);
    }

    public static TokenGenerator createPayloader(BillingHelper billingHelper, YearRangeSetting yearRangeSetting) {
        // Throws NullPointerException here if BillingModule returns null, so a null generator
        // never reaches callers.
        return (TokenGenerator) Preconditions.checkNotNullFromProvides(BillingModule.Companion.createPayloader(billingHelper, yearRangeSetting));
    }

    @Override
    public TokenGenerator get() {
        // Both providers are asked left to right; if the first throws, the second is never asked
        // and no generator is built.
        return createPayloader(this.billingProvider.get(), this.eventLoggerProvider.get());
    }
}
