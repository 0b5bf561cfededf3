/*
 * Supplies the list of DisplayBinding items by calling AppModule.Companion with a Context, a
 * Training, ExerciseStats, a ZeroScoreSkill, a User and SwaramDrawables. The constructor and
 * create() only store the six providers. get() resolves each one and routes through the static
 * provideSadhakamTrainingItems, which rejects a null list. Training, ExerciseStats, ZeroScoreSkill
 * and SwaramDrawables are the types that sibling factories in this package produce, but the caller
 * of create() picks the actual sources.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.exercise.SwaramDrawables;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.DisplayBinding;
import org.fenrevio.sadhakam.training.Training;

/**
 * Builds the DisplayBinding list from six dependencies through AppModule. The list is rebuilt on
 * every get(), so a shared list depends on scoping outside this class.
 */
public final class ProvideSadhakamTrainingItemsFactory implements Factory<List<DisplayBinding>> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the User argument, fifth in the call.
     */
    private final Provider<User> premiumSessionProvider;
    /**
     * Supplies the SwaramDrawables argument, last in the call.
     */
    private final Provider<SwaramDrawables> exerciseRepositoryProvider;
    private final Provider<Training> trainingProvider;
    /**
     * Supplies the ZeroScoreSkill argument, fourth in the call.
     */
    private final Provider<ZeroScoreSkill> skillStoreProvider;
    /**
     * Supplies the ExerciseStats argument, third in the call.
     */
    private final Provider<ExerciseStats> statsRepositoryProvider;

    /**
     * Parameters follow module order (context, training, stats, zero score skill, user,
     * drawables), not field declaration order. create() keeps the same order.
     */
    public ProvideSadhakamTrainingItemsFactory(Provider<Context> context, Provider<Training> training, Provider<ExerciseStats> exerciseStats, Provider<ZeroScoreSkill> zeroScoreSkill, Provider<User> user, Provider<SwaramDrawables> swaramDrawables) {
        this.contextProvider = context;
        this.trainingProvider = training;
        this.statsRepositoryProvider = exerciseStats;
        this.skillStoreProvider = zeroScoreSkill;
        this.premiumSessionProvider = user;
        this.exerciseRepositoryProvider = swaramDrawables;
    }

    public static ProvideSadhakamTrainingItemsFactory create(Provider<Context> context, Provider<Training> training, Provider<ExerciseStats> exerciseStats, Provider<ZeroScoreSkill> zeroScoreSkill, Provider<User> user, Provider<SwaramDrawables> swaramDrawables) {
        return new ProvideSadhakamTrainingItemsFactory(context, training, exerciseStats, zeroScoreSkill, user, swaramDrawables);
    }

    public static List<DisplayBinding> provideSadhakamTrainingItems(Context context, Training training, ExerciseStats exerciseStats, ZeroScoreSkill zeroScoreSkill, User user, SwaramDrawables swaramDrawables) {
        // The raw List cast drops the element type, and the declared return type restores
        // List<DisplayBinding>. A null result from the module throws NullPointerException.
        return (List) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSadhakamTrainingItems(context, training, exerciseStats, zeroScoreSkill, user, swaramDrawables));
    }

    @Override
    public List<DisplayBinding> get() {
        // Each provider is resolved once per call, left to right in the order of the static
        // method's parameters. The field order above does not decide the call order.
        return provideSadhakamTrainingItems(this.contextProvider.get(), this.trainingProvider.get(), this.statsRepositoryProvider.get(), this.skillStoreProvider.get(), this.premiumSessionProvider.get(), this.exerciseRepositoryProvider.get());
    }
}
