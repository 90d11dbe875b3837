/*
 * Shows three intro slides through MaterialIntroActivity, then opens LoginActivity and closes
 * itself. The "is_first" preference is set to false as soon as the slides are created, not when
 * they finish, so leaving early still counts as having seen them.
 */
package ir.lanmerel.capoot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.github.dreierf.materialintroscreen.MaterialIntroActivity;
import io.github.dreierf.materialintroscreen.SlideFragmentBuilder;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.user.LoginActivity;
import ir.lanmerel.capoot.utils.AppPreference;

public class SlidesActivity extends MaterialIntroActivity {

    private AppPreference appPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the navigation bar to left-to-right, whatever the layout direction of the app's
        // locale.
        findViewById(R.id.navigation_view).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        appPreference = AppPreference.getInstance(this);
        appPreference.setBoolean("is_first", false);
        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.gray_ulight)
                .buttonsColor(R.color.colorPrimary)
                .title("به کاپوت خوش آمدید")
                .image(R.drawable.logo_big)
                .description("در کاپوت قطعات مورد نیاز را با کمترین قیمت پیدا کنید.")
                .build());

        addSlide(new SlideFragmentBuilder().
                backgroundColor(R.color.gray_uulight).
                buttonsColor(R.color.green2).
                title("سریعترین زمان").
                image(R.drawable.logo_big).
                description("بدون نیاز به مراجعه ی حضوری و در سریعترین زمان سفارش دهید.")
                .build());

        addSlide(new SlideFragmentBuilder().
                backgroundColor(R.color.gray_ulight).
                buttonsColor(R.color.green2).
                title("حمل و نقل سریع").
                image(R.drawable.logo_big).
                description("سفیران ما  سفارشات شما را سر وقت و با قیمت مناسب به دست شما میرسانند.")
                .build());

    }

    @Override
    public void onFinish() {
        super.onFinish();
        Intent in = new Intent(this, LoginActivity.class);
        startActivity(in);
        // Finishing here keeps Back on the login screen from returning to the slides.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump sends this activity's view inflation through the
        // app's ViewPump interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
