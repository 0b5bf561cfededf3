package org.fenrevio.common.audio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.audio.databinding.PlaybackOptionsBindingImpl;

/**
 * Maps the audio module's one bound layout, playback_options, and its root tag to its binding
 * class. Other layouts get null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String PLAYBACK_OPTIONS_TAG = "layout/playback_options_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.playback_options) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!PLAYBACK_OPTIONS_TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for playback_options is invalid. Received: " + tag);
        }
        return new PlaybackOptionsBindingImpl(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        return PLAYBACK_OPTIONS_TAG.equals(tag) ? R.layout.playback_options : 0;
    }
}
