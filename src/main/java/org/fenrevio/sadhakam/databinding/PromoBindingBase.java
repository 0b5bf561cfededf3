/*
 * Abstract holder for a promotion layout: nine views are exposed as final fields for callers, and
 * four protected variables hold the activity, offer presenter, navigator and user that a subclass
 * binds. Values come in through the abstract setters, each taking a nullable argument, so how and
 * when the views reflect them is left to the implementing subclass.
 */
package org.fenrevio.sadhakam.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.bindings.HomeNavigator;

public abstract class PromoBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView badge;

  /**
   * These start null until a subclass assigns them.
   */
  protected Activity activity;

  protected OfferPresenter presenter;

  protected HomeNavigator promoHost;

  protected User user;

  /**
   * Stores the given views unchanged and passes the local field count straight to ViewDataBinding.
   */
  protected PromoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView promoIcon, TextView title, MaterialButton actionButton, TextView subtitle,
      FloatingActionButton fab, Space spacer, ImageView icon, TextView label, View banner,
      TextView caption, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoIcon = promoIcon;
    this.title = title;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.fab = fab;
    this.icon = icon;
    this.label = label;
    this.caption = caption;
    this.badge = badge;
  }

  /**
   * The annotation allows a null argument, so an implementation must cope with a cleared value.
   */
  public abstract void setActivity(@Nullable Activity activity);

  public abstract void setPresenter(@Nullable OfferPresenter presenter);

  public abstract void setHomeNavigator(@Nullable HomeNavigator homeNavigator);

  public abstract void setUser(@Nullable User user);
}
