/*
 * Subclasses give only a layout id; onCreate inflates it into mRootView, which is set only after
 * super.onCreate, and changedTheme is left to each subclass.
 */
package com.ixnevex.model.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.ixnevex.model.interfaces.InterfaceLayout;

/**
 * A screen of the layout getLayoutResID(), with the action bar's up button as its back.
 */
public abstract class BaseBackActivity4NoDetail extends Activity implements InterfaceLayout {

    protected View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        mRootView = getLayoutInflater().inflate(getLayoutResID(), null);
        setContentView(mRootView);
        // The theme must provide an action bar, since getActionBar returns null otherwise.
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract void changedTheme(int main_bgcolor, int statusbar_bgcolor) throws Exception;
}
