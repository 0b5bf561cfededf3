/*
 * Base binding for a layout with one TextView. It holds the text variable that the subclass's
 * setText fills and its executeBindings reads, and subclasses implement both abstract setters.
 */
package org.fenrevio.common.components.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.AboutScreenHelper;

public abstract class TextBinding extends ViewDataBinding {
    protected SpannableStringBuilder text;
    public final TextView textView;

    public abstract void setNavigator(AboutScreenHelper navigator);

    public abstract void setText(SpannableStringBuilder text);

    protected TextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
