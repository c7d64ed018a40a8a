/*
 * Common base of every binding: it passes the root up and makes each binding hook a no-op.
 * setVariable refuses every variable by returning false, and no bindings are ever pending.
 */
package com.video.fbdownload.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data-binding compiler's output: the layouts bind no variables,
 * so each binding only holds its views.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(View root) {
        // No component and zero locally observed fields are registered.
        super(null, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
