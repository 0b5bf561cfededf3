/*
 * Static helpers that fill an ImageView. One sets its content description from a string resource,
 * and two set a drawable, starting it when it can animate.
 */
package org.fenrevio.common.components.binding;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import logging.core.Logger;
import shared.android.core.util.ResourceUtils;

final public class ImageBindingAdapters {

    public static void setContentDescriptionFromResource(ImageView imageView, int stringResId) {
        try {
            imageView.setContentDescription(imageView.getResources().getString(stringResId));
        } catch (Resources.NotFoundException exception) {
            // A missing resource is logged and the previous content description is kept instead of
            // throwing.
            Logger.log(exception, "Unable to find resource %d", stringResId);
        }
    }

    public static void setImageResource(ImageView imageView, int drawableResId) {
        // Resolves the drawable through ResourceUtils and hands it on, so resource images get the
        // same auto-start behaviour.
        setImageDrawableAndStart(imageView, ResourceUtils.getDrawable(imageView.getContext(), drawableResId));
    }

    public static void setImageDrawableAndStart(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
        // Animatable drawables start as soon as they are set; a null drawable fails the instanceof
        // check and simply clears the image.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
