/*
 * Concrete data binding for the About screen. Setters store one of four variables, set its dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the object lock, then
 * updates only the views those bits select: the summary text from AppInfo, the version label's
 * visibility from the view model, and, on a full refresh, the toolbar title and every click
 * listener. Clicks go through ItemClickListener to onItemClick, which reads the activity and
 * navigator when the click happens, so a new value for either takes effect without a rebind.
 */
package org.fenrevio.common.components.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.Analytics;
import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.about.AboutViewModel;
import org.fenrevio.sadhakam.listener.ItemClickListener;
import org.fenrevio.common.components.pitch.AppInfo;

/**
 * Bits in mDirtyFlags: 1 pitchState, 2 activity, 4 aboutViewModel, 8 navigator, 16 full refresh.
 * onItemClick dispatches click indices 1 to 15.
 */
public class AboutActivityBindingImpl extends AboutActivityBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression; mapBindings places them in slots 18 to 25 of
     * the 26-slot array. Slots 0 to 17 hold the views located through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One listener per clickable view, each an ItemClickListener carrying its own index. All are
     * built once in the constructor and attached only when bit 16 is set.
     */
    private final View.OnClickListener emailIconListener;
    private final View.OnClickListener licenseIconListener;
    private final View.OnClickListener licenseLabelListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any bind runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener websiteIconListener;
    private final View.OnClickListener websiteLabelListener;
    private final View.OnClickListener versionIconListener;
    private final View.OnClickListener shareLabelListener;
    private final View.OnClickListener rateIconListener;
    private final View.OnClickListener rateLabelListener;
    private final View.OnClickListener privacyIconListener;
    private final View.OnClickListener shareIconListener;
    private final View.OnClickListener versionLabelListener;
    private final View.OnClickListener privacyLabelListener;
    private final View.OnClickListener twitterIconListener;
    private final View.OnClickListener actionButtonListener;

    static {
        sViewsWithIds.put(R.id.btn_share_img, 18);
        sViewsWithIds.put(R.id.btn_share_label, 19);
        sViewsWithIds.put(R.id.v_middleguide, 20);
        sViewsWithIds.put(R.id.v_topguide, 21);
        sViewsWithIds.put(R.id.v_bottomguide, 22);
        sViewsWithIds.put(R.id.iv_logo, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.tv_subtitle, 25);
    }

    public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's views into a 26-element array, which the private constructor then casts
        // slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, which is kept here rather than in the base class. The super
        // call passes slots out of numeric order, for example slot 9 as actionButton and slot 2 as
        // summaryLabel, so a slot and its parameter position must be changed together.
        super(bindingComponent, root, 0, (ImageView) bindings[23], (Toolbar) bindings[1], (MaterialButton) bindings[9], (ImageView) bindings[15], (ImageView) bindings[7], (TextView) bindings[8], (ImageView) bindings[14], (Guideline) bindings[20], (Guideline) bindings[22], (Guideline) bindings[21], (ImageView) bindings[18], (TextView) bindings[19], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[10], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[17], (ImageView) bindings[16], (TextView) bindings[2], (ImageView) bindings[13]);
        // Clears the binding tags that mapBindings used to find each view; setRootTag then tags
        // the root with this binding.
        this.toolbar.setTag(null);
        this.actionButton.setTag(null);
        this.shareIcon.setTag(null);
        this.privacyIcon.setTag(null);
        this.shareLabel.setTag(null);
        this.rateIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateLabel.setTag(null);
        this.licenseLabel.setTag(null);
        this.licenseIcon.setTag(null);
        this.privacyLabel.setTag(null);
        this.versionLabel.setTag(null);
        this.websiteIcon.setTag(null);
        this.websiteLabel.setTag(null);
        this.emailIcon.setTag(null);
        this.twitterIcon.setTag(null);
        this.summaryLabel.setTag(null);
        this.versionIcon.setTag(null);
        setRootTag(root);
        // The number passed is the index onItemClick switches on. It belongs to the listener, not
        // to the view's position in the layout.
        this.emailIconListener = new ItemClickListener(this, 15);
        this.versionIconListener = new ItemClickListener(this, 11);
        this.shareLabelListener = new ItemClickListener(this, 6);
        this.websiteLabelListener = new ItemClickListener(this, 2);
        this.rateIconListener = new ItemClickListener(this, 12);
        this.rateLabelListener = new ItemClickListener(this, 9);
        this.privacyIconListener = new ItemClickListener(this, 5);
        this.websiteIconListener = new ItemClickListener(this, 1);
        this.shareIconListener = new ItemClickListener(this, 13);
        this.versionLabelListener = new ItemClickListener(this, 8);
        this.privacyLabelListener = new ItemClickListener(this, 4);
        this.twitterIconListener = new ItemClickListener(this, 14);
        this.licenseLabelListener = new ItemClickListener(this, 10);
        this.actionButtonListener = new ItemClickListener(this, 7);
        this.licenseIconListener = new ItemClickListener(this, 3);
        // Runs after every listener exists, because the first bind it requests attaches all of
        // them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int licenseLabelVisibility = 0;
        // Because the flags are copied and zeroed under the lock, a setter that runs during the
        // bind sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String appVersion = null;
        // The variables are read once into locals after the snapshot, so the rest of the pass uses
        // these values even if a setter runs meanwhile.
        AppInfo pitchState = this.pitchState;
        AboutViewModel viewModel = this.viewModel;
        // Mask 17 is bit 1 (pitchState) or bit 16 (full refresh). With a null pitchState the
        // version stays null, and the summary label receives null.
        if ((dirtyFlags & 17) != 0 && pitchState != null) {
            appVersion = pitchState.getVersionName();
        }
        boolean licenseInfoVisibility = false;
        // Mask 20 is bit 4 (aboutViewModel) or bit 16. A null view model counts as not visible, so
        // the label is hidden.
        if ((dirtyFlags & 20) != 0) {
            if (viewModel != null) {
                licenseInfoVisibility = viewModel.isVersionVisible();
            }
            if ((dirtyFlags & 20) != 0) {
                dirtyFlags |= licenseInfoVisibility ? 64 : 32;
            }
            if (!licenseInfoVisibility) {
                // 8 is View.GONE; otherwise the value stays 0, which is View.VISIBLE.
                licenseLabelVisibility = 8;
            }
        }
        // Only a full refresh sets the title and attaches listeners. For example, setPitchState
        // alone leaves flags at 1, so 1 & 16 is 0 and these lines are skipped, while 1 & 17 is 1
        // and the summary still updates.
        if ((dirtyFlags & 16) != 0) {
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.title_about));
            this.actionButton.setOnClickListener(this.actionButtonListener);
            this.shareIcon.setOnClickListener(this.shareIconListener);
            this.privacyIcon.setOnClickListener(this.privacyIconListener);
            this.shareLabel.setOnClickListener(this.shareLabelListener);
            this.rateIcon.setOnClickListener(this.rateIconListener);
            this.rateLabel.setOnClickListener(this.rateLabelListener);
            this.licenseLabel.setOnClickListener(this.licenseLabelListener);
            this.licenseIcon.setOnClickListener(this.licenseIconListener);
            this.privacyLabel.setOnClickListener(this.privacyLabelListener);
            this.versionLabel.setOnClickListener(this.versionLabelListener);
            this.websiteIcon.setOnClickListener(this.websiteIconListener);
            this.websiteLabel.setOnClickListener(this.websiteLabelListener);
            this.emailIcon.setOnClickListener(this.emailIconListener);
            this.twitterIcon.setOnClickListener(this.twitterIconListener);
            this.versionIcon.setOnClickListener(this.versionIconListener);
        }
        if ((dirtyFlags & 20) != 0) {
            // Applies to versionLabel the visibility computed from the view model above.
            this.versionLabel.setVisibility(licenseLabelVisibility);
        }
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.summaryLabel, appVersion);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Index to action, by the view that owns each listener. The website icon and label (1, 2)
        // share the app. The license icon and privacy label (3, 4) open the store, and the privacy
        // icon and share label (5, 6) open the email chooser. The action button (7) opens store
        // help, the version and rate labels (8, 9) show the two dialogs, and the license label
        // (10) opens the review. The version, rate, share, twitter and email icons (11 to 15) open
        // the license, app, milestones, privacy policy and terms pages. Any other index does
        // nothing.
        switch (index) {
            case 1:
                // Each case reads navigator into a local once, so the null check and the call see
                // the same object. The activity is passed as read, even when it is null.
                Activity activityAbout = this.activity;
                AboutScreenHelper aboutNavigator = this.navigator;
                boolean aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.shareApp(activityAbout, Analytics.AnalyticsSource.About);
                }
                break;
            case 2:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.shareApp(activityAbout, Analytics.AnalyticsSource.About);
                }
                break;
            case 3:
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openStoreForMenu(Analytics.AnalyticsSource.About);
                }
                break;
            case 4:
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openStoreForMenu(Analytics.AnalyticsSource.About);
                }
                break;
            case 5:
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openEmailChooser();
                }
                break;
            case 6:
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openEmailChooser();
                }
                break;
            case 7:
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openStoreHelp(Analytics.AnalyticsSource.About);
                }
                break;
            case 8:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.showTitleDialog(activityAbout);
                }
                break;
            case 9:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.showContentDialog(activityAbout);
                }
                break;
            case 10:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openReview(activityAbout);
                }
                break;
            case 11:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openResourceUrl(R.string.website_license, activityAbout);
                }
                break;
            case 12:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openResourceUrl(R.string.website_app, activityAbout);
                }
                break;
            case 13:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openResourceUrl(R.string.website_milestones, activityAbout);
                }
                break;
            case 14:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openResourceUrl(R.string.website_site_privacy_policy, activityAbout);
                }
                break;
            case 15:
                activityAbout = this.activity;
                aboutNavigator = this.navigator;
                aboutNavigatorJavaLangObjectNull = aboutNavigator != null;
                if (aboutNavigatorJavaLangObjectNull) {
                    aboutNavigator.openResourceUrl(R.string.website_site_terms, activityAbout);
                }
                break;
            default:
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, including one a setter added since the last pass, means a bind is
        // pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 16 alone matches both masks 17 and 20, so the
            // pitchState and view model updates are still covered after their bits are dropped.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts without checking, so a value of the wrong type for a known id throws
        // ClassCastException. An unknown id returns false and changes nothing.
        if (BR.pitchState == variableId) {
            setPitchState((AppInfo) variable);
        } else if (BR.activity == variableId) {
            setActivity((Activity) variable);
        } else if (BR.aboutViewModel == variableId) {
            setAboutViewModel((AboutViewModel) variable);
        } else if (BR.navigator != variableId) {
            return false;
        } else {
            setNavigator((AboutScreenHelper) variable);
        }
        return true;
    }

    @Override
    public void setAboutViewModel(AboutViewModel aboutViewModel) {
        // Stores the value before setting bit 4, notifies observers of the aboutViewModel
        // property, then asks for a rebind that reruns executeBindings.
        this.viewModel = aboutViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.aboutViewModel);
        super.requestRebind();
    }

    @Override
    public void setActivity(Activity activity) {
        // Bit 2 is set, but no mask in executeBindings contains it; the activity is used only when
        // onItemClick runs.
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setPitchState(AppInfo pitchState) {
        this.pitchState = pitchState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.pitchState);
        super.requestRebind();
    }

    @Override
    public void setNavigator(AboutScreenHelper navigator) {
        // As with the activity, bit 8 drives no view update; the new navigator is used from the
        // next click.
        this.navigator = navigator;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.navigator);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int versionInfoVisibility) {
        return false;
    }
}
