/*
 * Declares the view holders and variables for a plan selection screen. Two device id texts, action
 * and confirm buttons, free, premium and trial radios, and two radio groups are kept as public
 * final fields. Three abstract setters take the purchase manager, the device info, and the user
 * whose tier picks the checked radio.
 */
package org.fenrevio.common.components.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;

public abstract class PlanSelectionBinding extends ViewDataBinding {

    /**
     * The five option radios are accepted but not stored as fields.
     */
    protected PlanSelectionBinding(Object bindingComponent, View root, int localFieldCount, TextView androidIdText, MaterialButton actionButton, TextView firebaseIdText, RadioButton freeRadio, RadioButton premiumRadio, RadioButton optionRadio5, RadioButton optionRadio4, RadioButton optionRadio2, RadioButton optionRadio1, RadioButton optionRadio3, RadioGroup planGroup, MaterialButton confirmButton, RadioButton trialRadio, RadioGroup optionGroup) {
        super(bindingComponent, root, localFieldCount);
        this.androidIdText = androidIdText;
        this.actionButton = actionButton;
        this.firebaseIdText = firebaseIdText;
        this.freeRadio = freeRadio;
        this.premiumRadio = premiumRadio;
        this.planGroup = planGroup;
        this.confirmButton = confirmButton;
        this.trialRadio = trialRadio;
        // The last RadioGroup argument, optionGroup, is stored under the field name promos.
        this.promos = optionGroup;
    }
    public final TextView androidIdText;
    public final MaterialButton actionButton;
    public final TextView firebaseIdText;
    public final RadioButton freeRadio;
    public final RadioButton premiumRadio;
    public final RadioGroup planGroup;
    public final MaterialButton confirmButton;
    public final RadioButton trialRadio;
    public final RadioGroup promos;
    /**
     * PlanSelectionBindingImpl reads this only at click time, calling checkInAppPurchases on it.
     */
    protected PremiumPurchaseManager planItem;
    /**
     * Supplies the android and firebase ids written into the two id texts.
     */
    protected BillingHelper deviceInfo;
    /**
     * Its tier decides which of the three tier radios is checked.
     */
    protected User planViewModel;

    public abstract void setPlanItem(@Nullable org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager planItem);

    public abstract void setDeviceInfo(@Nullable org.fenrevio.common.components.device.BillingHelper deviceInfo);

    public abstract void setPlanViewModel(@Nullable org.fenrevio.common.components.ragasiyam.User planViewModel);
}
