package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.renlebex.EntryActivity;
import com.renlebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScratchFeedT8 {
    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        Activity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        activity.findViewById(R.id.button).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); next = Shadows.shadowOf(activity).peekNextStartedActivity(); }
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, next).setup().visible().get();
        for (int i = 0; i < 40; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        ViewPager pager = feed.findViewById(R.id.viewPager);
        System.out.println("== current tab " + pager.getCurrentItem());
        for (androidx.fragment.app.Fragment f : feed.getSupportFragmentManager().getFragments()) {
            System.out.println("== fragment " + f + " args=" + (f.getArguments() == null ? null : f.getArguments().getInt("KEY_TAB_POSITION")) + " left=" + (f.getView() == null ? -1 : f.getView().getLeft()));
            if (f.getView() != null && f.getArguments() != null) dump(f.getView(), "");
        }
        pager.setCurrentItem(1);
        for (int i = 0; i < 40; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        System.out.println("== current tab " + pager.getCurrentItem());
        dump(feed.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        if (v instanceof RecyclerView) System.out.println(ind + "RV shown=" + v.isShown() + " items=" + ((RecyclerView) v).getAdapter().getItemCount());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown()) System.out.println(ind + v.getClass().getSimpleName() + " " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
