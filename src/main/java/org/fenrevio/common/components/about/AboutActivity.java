/*
 * Injects the screen's view model, app info and navigator, inflates the About layout through data
 * binding, and hands all three, with the activity itself, to the binding as variables. The toolbar
 * becomes the action bar with an up arrow that closes the screen.
 */
package org.fenrevio.common.components.about;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import dagger.android.AndroidInjection;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.binding.AboutActivityBinding;
import org.fenrevio.common.components.pitch.AppInfo;

/**
 * The About screen: the app's version, and links to share, rate, mail, the web pages and the
 * credits, each handled by the navigator. AboutActivityInjector fills the fields.
 */
public class AboutActivity extends AppCompatActivity {
    AboutViewModel viewModel;
    AppInfo pitchState;
    AboutScreenHelper navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the binding, which receives the injected
        // fields; without it the binding would get nulls.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        AboutActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.setAboutViewModel(viewModel);
        binding.setActivity(this);
        binding.setNavigator(navigator);
        binding.setPitchState(pitchState);
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar on the line above is what keeps getSupportActionBar from returning
        // null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
