/*
 * Hosts the suspicious-enter fragment in a full-screen window locked to portrait. On first
 * creation it adds a new SuspiciousEnterFragment to the container and gives it the launching
 * intent's extras as arguments. After recreation the fragment manager restores the existing
 * fragment, so none is added twice.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.BaseActivity;

import java.util.Objects;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public class SuspiciousEnterActivity extends BaseActivity {

    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int requestedOrientation = this.getRequestedOrientation();

        // Lock to portrait; failures to change the orientation are ignored
        try {
            this.setRequestedOrientation(1);
        } catch (IllegalStateException ex) {
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.passport_suspicious_enter_activity);

        Window window = this.getWindow();
        // Both dimensions are -1, which is MATCH_PARENT, so the window fills the screen.
        window.setLayout(-1, -1);
        if (savedInstanceState == null) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            int id = R.id.container;
            Intent intent = this.getIntent();
            Bundle extras = intent.getExtras();
            // The launching intent must carry extras; without them requireNonNull throws and no
            // fragment is shown.
            Objects.requireNonNull(extras);

            SuspiciousEnterFragment fragment = new SuspiciousEnterFragment();
            fragment.setArguments(extras);
            ft.add(id, fragment, null);
            ft.commit();
        }
    }
}
