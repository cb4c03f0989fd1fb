/*
 * A minimal screen that only inflates a single layout when created, with no bound views and no
 * other behaviour.
 */
package es.lorlavan.mobile.nfccontroller;

import android.os.Bundle;

import com.rsi.ruralviawallet2.R;

import androidx.appcompat.app.AppCompatActivity;

public class ExampleActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecample);
    }
}
