/*
 * Ties KattaiDialogFragment into dagger.android member injection; inject fills the injected fields
 * of the fragment handed to it.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.audio.kattai.KattaiDialogFragment;

/**
 * Injector for KattaiDialogFragment; Builder creates one per fragment instance.
 */
public interface KattaiDialogFragmentSubcomponent extends AndroidInjector<KattaiDialogFragment> {
  public interface Builder extends AndroidInjector.Factory<KattaiDialogFragment> {}
}
