/*
 * Binds a ChoicesViewModel held in the inherited challenge field to a panel of twenty buttons
 * inside a FrameLayout container: sixteen single swara variants and four swara pairs. setChallenge
 * and invalidateAll mark bits in mDirtyFlags and request a rebind, and executeBindings then reads
 * those bits to decide what to refresh. On a refresh it asks the view model for each button's
 * text, whether it can play and whether it is answered, and sets text, playable state and
 * visibility on every button. Clicks come back through one ItemClickListener per button, each
 * carrying a fixed source id that onItemClick maps to selectSwaram on the current view model.
 * Changes to the view model's observable fields reach the binding through registration slot 0 and
 * onFieldChange.
 */
package org.fenrevio.sadhakam.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.fenrevio.common.audio.swaram.SwaraPair;
import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.common.components.binding.OfferBindingAdapters;
import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.listener.ItemClickListener;

public class SwaramPanelBinding extends QuizButtonsBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Both are passed to mapBindings as null, so the layout has no included layouts and no views
     * that are mapped only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 1: the challenge variable changed; bit 2: full rebind requested.
    private long mDirtyFlags = -1L;
    /**
     * These twenty listeners are created once in the private constructor and never replaced. That
     * is why executeBindings attaches them only on a full rebind and not when the challenge alone
     * changes.
     */
    private final View.OnClickListener paClickListener;
    private final View.OnClickListener dha2Ni1ClickListener;
    private final View.OnClickListener ri2ClickListener;
    private final View.OnClickListener dha3ClickListener;
    private final View.OnClickListener saClickListener;
    private final View.OnClickListener ri2Ga1ClickListener;
    private final View.OnClickListener dha3Ni2ClickListener;
    private final View.OnClickListener ri3ClickListener;
    private final View.OnClickListener ma1ClickListener;
    private final View.OnClickListener dha1ClickListener;
    private final View.OnClickListener ma2ClickListener;
    private final View.OnClickListener dha2ClickListener;
    private final View.OnClickListener ni3ClickListener;
    private final View.OnClickListener ga2ClickListener;
    private final View.OnClickListener ga3ClickListener;
    private final View.OnClickListener ni1ClickListener;
    private final View.OnClickListener ri3Ga2ClickListener;
    private final View.OnClickListener ri1ClickListener;
    private final View.OnClickListener ga1ClickListener;
    private final View.OnClickListener ni2ClickListener;

    public SwaramPanelBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a 21-slot array, with index 0 for the container and
        // indexes 1 to 20 for the buttons, and the private constructor then casts each slot to its
        // typed field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 is treated as a change to the whole view model and sets the challenge bit so the
     * next executeBindings pass refreshes every button. Any other field id is ignored and returns
     * false, which tells the caller that no rebind is needed.
     */
    private boolean onChangeViewModel(ChoicesViewModel choices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass is running sets bits again and leads to another pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once so that every button in this pass is bound against the same view
        // model, even if setChallenge runs during the pass.
        ChoicesViewModel choices = challenge;
        // A nonzero value means either the challenge changed (1) or a full rebind was requested
        // (2). After invalidateAll, dirty is 2, so bits is 2 and both the value refresh and the
        // listener attachment below run.
        long bits = dirty & 3L;

        // Defaults used when the challenge is null: null text, not playable, and, through the
        // answered flags below, hidden.
        SpannableString dha1Text = null, ma2Text = null, dha2Ni1Text = null, paText = null, saText = null, ga2Text = null;
        SpannableString ma1Text = null, ga3Text = null, dha2Text = null, dha3Ni2Text = null, dha3Text = null, ri3Ga2Text = null;
        SpannableString ri1Text = null, ri2Ga1Text = null, ri3Text = null, ni1Text = null, ni3Text = null, ri2Text = null;
        SpannableString ni2Text = null, ga1Text = null;

        boolean dha1Playable = false, ma2Playable = false, dha2Ni1Playable = false, paPlayable = false, saPlayable = false, ga2Playable = false;
        boolean ma1Playable = false, ga3Playable = false, dha2Playable = false, dha3Ni2Playable = false, dha3Playable = false, ri3Ga2Playable = false;
        boolean ri1Playable = false, ri2Ga1Playable = false, ri3Playable = false, ni1Playable = false, ni3Playable = false, ri2Playable = false;
        boolean ni2Playable = false, ga1Playable = false;

        int dha1Visibility = 0, ma2Visibility = 0, dha2Ni1Visibility = 0, paVisibility = 0, saVisibility = 0, ga2Visibility = 0;
        int ma1Visibility = 0, ga3Visibility = 0, dha2Visibility = 0, dha3Ni2Visibility = 0, dha3Visibility = 0, ri3Ga2Visibility = 0;
        int ri1Visibility = 0, ri2Ga1Visibility = 0, ri3Visibility = 0, ni1Visibility = 0, ni3Visibility = 0, ri2Visibility = 0;
        int ni2Visibility = 0, ga1Visibility = 0;

        // Everything the buttons show is computed in this block. Because the apply step below
        // tests the same two bits, the values it uses always come from here.
        if (bits != 0L) {
            boolean dha1Answered = false, ma2Answered = false, dha2Ni1Answered = false, paAnswered = false, saAnswered = false, ga2Answered = false;
            boolean ma1Answered = false, ga3Answered = false, dha2Answered = false, dha3Ni2Answered = false, dha3Answered = false, ri3Ga2Answered = false;
            boolean ri1Answered = false, ri2Ga1Answered = false, ri3Answered = false, ni1Answered = false, ni3Answered = false, ri2Answered = false;
            boolean ni2Answered = false, ga1Answered = false;

            // With a null challenge none of these queries run, so every answered flag stays false
            // and all twenty buttons end up GONE with null text.
            if (choices != null) {
                // Each of the twenty buttons is queried three times: getNoteText for its label,
                // canPlay for its playable state and isAnswered for its visibility. Pairs go
                // through the SwaraPair overloads and single notes through SwaraVariant.
                dha1Playable = choices.canPlay(SwaraVariant.Dha1);
                ma2Text = choices.getNoteText(SwaraVariant.Ma2);
                dha2Ni1Text = choices.getNoteText(SwaraPair.Dha2Ni1);
                paPlayable = choices.canPlay(SwaraVariant.Pa);
                saPlayable = choices.canPlay(SwaraVariant.Sa);
                ga2Text = choices.getNoteText(SwaraVariant.Ga2);
                ma1Text = choices.getNoteText(SwaraVariant.Ma1);
                ga3Text = choices.getNoteText(SwaraVariant.Ga3);
                dha2Playable = choices.canPlay(SwaraVariant.Dha2);
                dha3Ni2Playable = choices.canPlay(SwaraPair.Dha3Ni2);
                dha3Text = choices.getNoteText(SwaraVariant.Dha3);
                ri3Ga2Text = choices.getNoteText(SwaraPair.Ri3Ga2);
                ri1Text = choices.getNoteText(SwaraVariant.Ri1);
                ga2Answered = choices.isAnswered(SwaraVariant.Ga2);
                dha3Playable = choices.canPlay(SwaraVariant.Dha3);
                ma1Answered = choices.isAnswered(SwaraVariant.Ma1);
                ni1Text = choices.getNoteText(SwaraVariant.Ni1);
                dha2Answered = choices.isAnswered(SwaraVariant.Dha2);
                ri3Playable = choices.canPlay(SwaraVariant.Ri3);
                ni3Playable = choices.canPlay(SwaraVariant.Ni3);
                ni1Answered = choices.isAnswered(SwaraVariant.Ni1);
                ri1Answered = choices.isAnswered(SwaraVariant.Ri1);
                saAnswered = choices.isAnswered(SwaraVariant.Sa);
                ga2Playable = choices.canPlay(SwaraVariant.Ga2);
                dha3Answered = choices.isAnswered(SwaraVariant.Dha3);
                dha1Text = choices.getNoteText(SwaraVariant.Dha1);
                dha2Ni1Answered = choices.isAnswered(SwaraPair.Dha2Ni1);
                paAnswered = choices.isAnswered(SwaraVariant.Pa);
                ni2Answered = choices.isAnswered(SwaraVariant.Ni2);
                ma2Answered = choices.isAnswered(SwaraVariant.Ma2);
                ma1Playable = choices.canPlay(SwaraVariant.Ma1);
                ga1Playable = choices.canPlay(SwaraVariant.Ga1);
                ri2Answered = choices.isAnswered(SwaraVariant.Ri2);
                dha1Answered = choices.isAnswered(SwaraVariant.Dha1);
                ri3Ga2Playable = choices.canPlay(SwaraPair.Ri3Ga2);
                dha3Ni2Text = choices.getNoteText(SwaraPair.Dha3Ni2);
                ma2Playable = choices.canPlay(SwaraVariant.Ma2);
                ni3Answered = choices.isAnswered(SwaraVariant.Ni3);
                dha2Ni1Playable = choices.canPlay(SwaraPair.Dha2Ni1);
                ri3Ga2Answered = choices.isAnswered(SwaraPair.Ri3Ga2);
                ri2Ga1Playable = choices.canPlay(SwaraPair.Ri2Ga1);
                ri3Text = choices.getNoteText(SwaraVariant.Ri3);
                ri2Ga1Text = choices.getNoteText(SwaraPair.Ri2Ga1);
                ga3Answered = choices.isAnswered(SwaraVariant.Ga3);
                paText = choices.getNoteText(SwaraVariant.Pa);
                saText = choices.getNoteText(SwaraVariant.Sa);
                dha2Text = choices.getNoteText(SwaraVariant.Dha2);
                ni3Text = choices.getNoteText(SwaraVariant.Ni3);
                ga1Answered = choices.isAnswered(SwaraVariant.Ga1);
                dha3Ni2Answered = choices.isAnswered(SwaraPair.Dha3Ni2);
                ri3Answered = choices.isAnswered(SwaraVariant.Ri3);
                ni2Playable = choices.canPlay(SwaraVariant.Ni2);
                ri2Playable = choices.canPlay(SwaraVariant.Ri2);
                ni1Playable = choices.canPlay(SwaraVariant.Ni1);
                ni2Text = choices.getNoteText(SwaraVariant.Ni2);
                ri1Playable = choices.canPlay(SwaraVariant.Ri1);
                ri2Text = choices.getNoteText(SwaraVariant.Ri2);
                ri2Ga1Answered = choices.isAnswered(SwaraPair.Ri2Ga1);
                ga1Text = choices.getNoteText(SwaraVariant.Ga1);
                ga3Playable = choices.canPlay(SwaraVariant.Ga3);
            }

            // This check is always true inside the enclosing block. Each step below ORs in one of
            // two bits chosen by an answered flag, and all of these bits lie above the low two, so
            // the later dirty & 3 tests give the same result as before. For example, saAnswered
            // true adds 8 and false adds 4, and neither touches bits 1 or 2.
            if (bits != 0L) {
                dirty |= ga2Answered ? 8388608L : 4194304L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ma1Answered ? 2097152L : 1048576L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= dha2Answered ? 137438953472L : 68719476736L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ni1Answered ? 549755813888L : 274877906944L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ri1Answered ? 2199023255552L : 1099511627776L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= saAnswered ? 8L : 4L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= dha3Answered ? 2147483648L : 1073741824L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= dha2Ni1Answered ? 34359738368L : 17179869184L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= paAnswered ? 536870912L : 268435456L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ni2Answered ? 32L : 16L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ma2Answered ? 33554432L : 16777216L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ri2Answered ? 2048L : 1024L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= dha1Answered ? 8192L : 4096L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ni3Answered ? 131072L : 65536L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ri3Ga2Answered ? 134217728L : 67108864L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ga3Answered ? 512L : 256L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ga1Answered ? 8589934592L : 4294967296L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= dha3Ni2Answered ? 128L : 64L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ri3Answered ? 524288L : 262144L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= ri2Ga1Answered ? 32768L : 16384L;
            }

            // Answered buttons are shown and unanswered ones are removed from layout with GONE
            // rather than INVISIBLE. For example, if isAnswered(Ga2) returns false, buttonGa2
            // takes up no space in the container.
            ga2Visibility = ga2Answered ? View.VISIBLE : View.GONE;
            ma1Visibility = ma1Answered ? View.VISIBLE : View.GONE;
            dha2Visibility = dha2Answered ? View.VISIBLE : View.GONE;
            ni1Visibility = ni1Answered ? View.VISIBLE : View.GONE;
            ri1Visibility = ri1Answered ? View.VISIBLE : View.GONE;
            saVisibility = saAnswered ? View.VISIBLE : View.GONE;
            dha3Visibility = dha3Answered ? View.VISIBLE : View.GONE;
            dha2Ni1Visibility = dha2Ni1Answered ? View.VISIBLE : View.GONE;
            paVisibility = paAnswered ? View.VISIBLE : View.GONE;
            ni2Visibility = ni2Answered ? View.VISIBLE : View.GONE;
            ma2Visibility = ma2Answered ? View.VISIBLE : View.GONE;
            ri2Visibility = ri2Answered ? View.VISIBLE : View.GONE;
            dha1Visibility = dha1Answered ? View.VISIBLE : View.GONE;
            ni3Visibility = ni3Answered ? View.VISIBLE : View.GONE;
            ga3Visibility = ga3Answered ? View.VISIBLE : View.GONE;
            ga1Visibility = ga1Answered ? View.VISIBLE : View.GONE;
            dha3Ni2Visibility = dha3Ni2Answered ? View.VISIBLE : View.GONE;
            ri3Ga2Visibility = ri3Ga2Answered ? View.VISIBLE : View.GONE;
            ri3Visibility = ri3Answered ? View.VISIBLE : View.GONE;
            ri2Ga1Visibility = ri2Ga1Answered ? View.VISIBLE : View.GONE;
        }

        // Runs on either a challenge change or a full rebind, and sets the text, playable state
        // and visibility of all twenty buttons. It does not compare against the previous values,
        // so each button is rewritten on every pass.
        if ((dirty & 3L) != 0L) {
            // OfferBindingAdapters.setPlayable receives the canPlay result for the same button,
            // and on a null challenge that result is false.
            TextViewBindingAdapter.setText(buttonDha1, dha1Text);
            OfferBindingAdapters.setPlayable(buttonDha1, dha1Playable);
            buttonDha1.setVisibility(dha1Visibility);
            TextViewBindingAdapter.setText(buttonDha2, dha2Text);
            OfferBindingAdapters.setPlayable(buttonDha2, dha2Playable);
            buttonDha2.setVisibility(dha2Visibility);
            TextViewBindingAdapter.setText(buttonDha2Ni1, dha2Ni1Text);
            OfferBindingAdapters.setPlayable(buttonDha2Ni1, dha2Ni1Playable);
            buttonDha2Ni1.setVisibility(dha2Ni1Visibility);
            TextViewBindingAdapter.setText(buttonDha3, dha3Text);
            OfferBindingAdapters.setPlayable(buttonDha3, dha3Playable);
            buttonDha3.setVisibility(dha3Visibility);
            TextViewBindingAdapter.setText(buttonDha3Ni2, dha3Ni2Text);
            OfferBindingAdapters.setPlayable(buttonDha3Ni2, dha3Ni2Playable);
            buttonDha3Ni2.setVisibility(dha3Ni2Visibility);
            TextViewBindingAdapter.setText(buttonGa1, ga1Text);
            OfferBindingAdapters.setPlayable(buttonGa1, ga1Playable);
            buttonGa1.setVisibility(ga1Visibility);
            TextViewBindingAdapter.setText(buttonGa2, ga2Text);
            OfferBindingAdapters.setPlayable(buttonGa2, ga2Playable);
            buttonGa2.setVisibility(ga2Visibility);
            TextViewBindingAdapter.setText(buttonGa3, ga3Text);
            OfferBindingAdapters.setPlayable(buttonGa3, ga3Playable);
            buttonGa3.setVisibility(ga3Visibility);
            TextViewBindingAdapter.setText(buttonMa1, ma1Text);
            OfferBindingAdapters.setPlayable(buttonMa1, ma1Playable);
            buttonMa1.setVisibility(ma1Visibility);
            TextViewBindingAdapter.setText(buttonMa2, ma2Text);
            OfferBindingAdapters.setPlayable(buttonMa2, ma2Playable);
            buttonMa2.setVisibility(ma2Visibility);
            TextViewBindingAdapter.setText(buttonNi1, ni1Text);
            OfferBindingAdapters.setPlayable(buttonNi1, ni1Playable);
            buttonNi1.setVisibility(ni1Visibility);
            TextViewBindingAdapter.setText(buttonNi2, ni2Text);
            OfferBindingAdapters.setPlayable(buttonNi2, ni2Playable);
            buttonNi2.setVisibility(ni2Visibility);
            TextViewBindingAdapter.setText(buttonNi3, ni3Text);
            OfferBindingAdapters.setPlayable(buttonNi3, ni3Playable);
            buttonNi3.setVisibility(ni3Visibility);
            TextViewBindingAdapter.setText(buttonPa, paText);
            OfferBindingAdapters.setPlayable(buttonPa, paPlayable);
            buttonPa.setVisibility(paVisibility);
            TextViewBindingAdapter.setText(buttonRi1, ri1Text);
            OfferBindingAdapters.setPlayable(buttonRi1, ri1Playable);
            buttonRi1.setVisibility(ri1Visibility);
            TextViewBindingAdapter.setText(buttonRi2, ri2Text);
            OfferBindingAdapters.setPlayable(buttonRi2, ri2Playable);
            buttonRi2.setVisibility(ri2Visibility);
            TextViewBindingAdapter.setText(buttonRi2Ga1, ri2Ga1Text);
            OfferBindingAdapters.setPlayable(buttonRi2Ga1, ri2Ga1Playable);
            buttonRi2Ga1.setVisibility(ri2Ga1Visibility);
            TextViewBindingAdapter.setText(buttonRi3, ri3Text);
            OfferBindingAdapters.setPlayable(buttonRi3, ri3Playable);
            buttonRi3.setVisibility(ri3Visibility);
            TextViewBindingAdapter.setText(buttonRi3Ga2, ri3Ga2Text);
            OfferBindingAdapters.setPlayable(buttonRi3Ga2, ri3Ga2Playable);
            buttonRi3Ga2.setVisibility(ri3Ga2Visibility);
            TextViewBindingAdapter.setText(buttonSa, saText);
            OfferBindingAdapters.setPlayable(buttonSa, saPlayable);
            buttonSa.setVisibility(saVisibility);
        }
        // Only bit 2 attaches listeners, because they are final and independent of the view model.
        // A pass caused only by setChallenge (dirty 1) skips this block, and the listeners set
        // during the first full bind stay in place.
        if ((dirty & 2L) != 0L) {
            buttonDha1.setOnClickListener(dha1ClickListener);
            buttonDha2.setOnClickListener(dha2ClickListener);
            buttonDha2Ni1.setOnClickListener(dha2Ni1ClickListener);
            buttonDha3.setOnClickListener(dha3ClickListener);
            buttonDha3Ni2.setOnClickListener(dha3Ni2ClickListener);
            buttonGa1.setOnClickListener(ga1ClickListener);
            buttonGa2.setOnClickListener(ga2ClickListener);
            buttonGa3.setOnClickListener(ga3ClickListener);
            buttonMa1.setOnClickListener(ma1ClickListener);
            buttonMa2.setOnClickListener(ma2ClickListener);
            buttonNi1.setOnClickListener(ni1ClickListener);
            buttonNi2.setOnClickListener(ni2ClickListener);
            buttonNi3.setOnClickListener(ni3ClickListener);
            buttonPa.setOnClickListener(paClickListener);
            buttonRi1.setOnClickListener(ri1ClickListener);
            buttonRi2.setOnClickListener(ri2ClickListener);
            buttonRi2Ga1.setOnClickListener(ri2Ga1ClickListener);
            buttonRi3.setOnClickListener(ri3ClickListener);
            buttonRi3Ga2.setOnClickListener(ri3Ga2ClickListener);
            buttonSa.setOnClickListener(saClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The challenge is read when the click happens, so a click after setChallenge(null) does
        // nothing, and a click after a swap goes to the new view model.
        ChoicesViewModel choices = challenge;
        // The source ids match the ItemClickListener instances built in the constructor. For
        // example, buttonSa's listener carries 1 and selects SwaraVariant.Sa, and buttonRi2Ga1's
        // carries 5 and selects SwaraPair.Ri2Ga1.
        switch (sourceId) {
            case 1:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Sa);
                }
                break;
            case 2:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ri1);
                }
                break;
            case 3:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ri2);
                }
                break;
            case 4:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ri3);
                }
                break;
            case 5:
                if (choices != null) {
                    choices.selectSwaram(SwaraPair.Ri2Ga1);
                }
                break;
            case 6:
                if (choices != null) {
                    choices.selectSwaram(SwaraPair.Ri3Ga2);
                }
                break;
            case 7:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ga1);
                }
                break;
            case 8:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ga2);
                }
                break;
            case 9:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ga3);
                }
                break;
            case 10:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ma1);
                }
                break;
            case 11:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ma2);
                }
                break;
            case 12:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Pa);
                }
                break;
            case 13:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Dha1);
                }
                break;
            case 14:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Dha2);
                }
                break;
            case 15:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Dha3);
                }
                break;
            case 16:
                if (choices != null) {
                    choices.selectSwaram(SwaraPair.Dha2Ni1);
                }
                break;
            case 17:
                if (choices != null) {
                    choices.selectSwaram(SwaraPair.Dha3Ni2);
                }
                break;
            case 18:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ni1);
                }
                break;
            case 19:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ni2);
                }
                break;
            case 20:
                if (choices != null) {
                    choices.selectSwaram(SwaraVariant.Ni3);
                }
                break;
            // Ids outside 1 to 20 are ignored, and so is any click when the challenge is null.
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending challenge bit. No refresh is lost,
            // because the apply step treats bit 2 the same as bit 1 and also reattaches the click
            // listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration this binding makes, through updateRegistration(0,
        // challenge) in setChallenge, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ChoicesViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 161 is the only variable id handled here, and it is the same id that setChallenge passes
        // to notifyPropertyChanged. Any other id returns false so the caller knows the variable
        // does not belong to this layout. A value of a different type throws ClassCastException at
        // the cast.
        if (161 == variableId) {
            setChallenge((ChoicesViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setChallenge(ChoicesViewModel challenge) {
        // The registration is switched before the field is assigned, so slot 0 stops observing the
        // old view model and starts observing the new one, or observes nothing when it is null.
        updateRegistration(0, challenge);
        this.challenge = challenge;
        synchronized (this) {
            // Sets only the challenge bit. The next pass then refreshes the button contents but
            // does not reattach the click listeners.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(161);
        // Only schedules the pass; the buttons keep their old values until executeBindings runs.
        super.requestRebind();
    }

    private SwaramPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes are passed by position into the superclass's typed button fields, so
        // the order of these casts decides which view each button field refers to. Index 0 holds
        // the container FrameLayout.
        super(bindingComponent, root, 1, (Button) bindings[13], (Button) bindings[14], (Button) bindings[16],
                (Button) bindings[15], (Button) bindings[17], (Button) bindings[7], (Button) bindings[8],
                (Button) bindings[9], (Button) bindings[10], (Button) bindings[11], (Button) bindings[18],
                (Button) bindings[19], (Button) bindings[20], (Button) bindings[12], (Button) bindings[2],
                (Button) bindings[3], (Button) bindings[5], (Button) bindings[4], (Button) bindings[6],
                (Button) bindings[1], (FrameLayout) bindings[0]);
        // Each mapped view's tag is cleared once its reference is stored, and setRootTag then ties
        // this binding to the root view.
        buttonDha1.setTag(null);
        buttonDha2.setTag(null);
        buttonDha2Ni1.setTag(null);
        buttonDha3.setTag(null);
        buttonDha3Ni2.setTag(null);
        buttonGa1.setTag(null);
        buttonGa2.setTag(null);
        buttonGa3.setTag(null);
        buttonMa1.setTag(null);
        buttonMa2.setTag(null);
        buttonNi1.setTag(null);
        buttonNi2.setTag(null);
        buttonNi3.setTag(null);
        buttonPa.setTag(null);
        buttonRi1.setTag(null);
        buttonRi2.setTag(null);
        buttonRi2Ga1.setTag(null);
        buttonRi3.setTag(null);
        buttonRi3Ga2.setTag(null);
        buttonSa.setTag(null);
        container.setTag(null);
        setRootTag(root);
        // Each listener forwards its source id to onItemClick.
        paClickListener = new ItemClickListener(this, 12);
        dha2Ni1ClickListener = new ItemClickListener(this, 16);
        ri2ClickListener = new ItemClickListener(this, 3);
        dha3ClickListener = new ItemClickListener(this, 15);
        saClickListener = new ItemClickListener(this, 1);
        ri2Ga1ClickListener = new ItemClickListener(this, 5);
        dha3Ni2ClickListener = new ItemClickListener(this, 17);
        ri3ClickListener = new ItemClickListener(this, 4);
        ma1ClickListener = new ItemClickListener(this, 10);
        dha1ClickListener = new ItemClickListener(this, 13);
        ma2ClickListener = new ItemClickListener(this, 11);
        dha2ClickListener = new ItemClickListener(this, 14);
        ni3ClickListener = new ItemClickListener(this, 20);
        ga2ClickListener = new ItemClickListener(this, 8);
        ga3ClickListener = new ItemClickListener(this, 9);
        ni1ClickListener = new ItemClickListener(this, 18);
        ri3Ga2ClickListener = new ItemClickListener(this, 6);
        ri1ClickListener = new ItemClickListener(this, 2);
        ga1ClickListener = new ItemClickListener(this, 7);
        ni2ClickListener = new ItemClickListener(this, 19);
        // Sets the full-rebind bit and requests the first pass, which fills every button and
        // attaches these listeners. Until then the buttons keep whatever the layout gave them.
        invalidateAll();
    }
}
