package net.fenvaro.android.xmlparser.gift;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.compass.qiblafinder.R;

import app.gift.GiftGameFragment;

/** More apps: the gift grid (GiftGameFragment). */
public class GiftWithGameActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_with_game);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.gift_container, new GiftGameFragment()).commit();
        }
    }
}
