/*
 * Abstract holder for three image views and a nullable Integer level that a subclass turns into
 * selected or unselected icons; the constructor keeps the three views it is handed and leaves
 * setLevel to that subclass.
 */
package org.fenrevio.common.components.binding;

import android.view.View;

public abstract class ImageTripleBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    protected Integer level;

    protected ImageTripleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView firstImage, android.widget.ImageView secondImage, android.widget.ImageView thirdImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    public abstract void setLevel(Integer level);
}
