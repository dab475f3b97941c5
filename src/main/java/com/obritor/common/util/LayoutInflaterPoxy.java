/*
 * Wraps another LayoutInflater so that every layout it inflates is passed to
 * LangeUtils.updateLanguage for translation. Inflation itself is delegated to the wrapped
 * inflater. The resulting view is keyed by its layout resource id, or by its hashCode when
 * inflated from a parser, so each parser-inflated view gets its own cache entry. Poxy avoids
 * wrapping an inflater twice.
 */
package com.obritor.common.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

public class LayoutInflaterPoxy extends LayoutInflater {
    /**
     * Inflater that does the real work; it is set only by the wrapping constructor, so it stays
     * null when the object is built through the one-argument constructor.
     */
    LayoutInflater layoutInflaterImpl;

    protected LayoutInflaterPoxy(Context context) {
        super(context);
    }

    public static LayoutInflater Poxy(Context context, LayoutInflater layoutInflater) {
        if (!(layoutInflater instanceof LayoutInflaterPoxy)) {
            return new LayoutInflaterPoxy(layoutInflater, context);
        }
        return layoutInflater;
    }


    public LayoutInflaterPoxy(LayoutInflater original, Context newContext) {
        super(original, newContext);
        layoutInflaterImpl = original;
    }

    /**
     * Factory and filter setters are ignored; views come from the wrapped inflater's own setup.
     */
    @Override
    public void setFactory(Factory factory) {

    }

    @Override
    public void setFactory2(Factory2 factory2) {

    }

    @Override
    public Filter getFilter() {
        return layoutInflaterImpl.getFilter();
    }

    @Override
    public void setFilter(Filter filter) {

    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Clones wrap the original inflater cloned for the new context, so derived inflaters still
        // translate and inflate with that context's theme.
        return new LayoutInflaterPoxy(layoutInflaterImpl.cloneInContext(newContext), newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        // Names without a package are created under android.view., e.g. "View" becomes
        // android.view.View.
        return layoutInflaterImpl.createView(name, "android.view.",
                attrs);
    }

    @Override
    protected View onCreateView(View parent, String name, AttributeSet attrs) throws ClassNotFoundException {
        return onCreateView(name, attrs);
    }

    @Override
    public View inflate(int resource, @Nullable ViewGroup root) {
        // When root is given and attached, LayoutInflater returns root, so the walk covers the
        // whole root under this layout's id.
        View inflate = layoutInflaterImpl.inflate(resource, root);
        LangeUtils.updateLanguage(inflate,resource);
        return inflate;
    }

    @Override
    public View inflate(XmlPullParser parser, @Nullable ViewGroup root) {
        View inflate = layoutInflaterImpl.inflate(parser, root);
        LangeUtils.updateLanguage(inflate,inflate.hashCode());
        return inflate;
    }

    @Override
    public View inflate(int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        View inflate = layoutInflaterImpl.inflate(resource, root, attachToRoot);
        LangeUtils.updateLanguage(inflate,resource);
        return inflate;
    }

    @Override
    public View inflate(XmlPullParser parser, @Nullable ViewGroup root, boolean attachToRoot) {
        View inflate = layoutInflaterImpl.inflate(parser, root, attachToRoot);
        LangeUtils.updateLanguage(inflate,inflate.hashCode());
        return inflate;
    }

    @Override
    public Context getContext() {
        return layoutInflaterImpl.getContext();
    }
}
