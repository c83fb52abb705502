package com.renlebex.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchMembersBackend {
    static void waitFor(BooleanSupplier c) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h == null) { sb.append("[null]\n"); continue; }
            for (int id : new int[] {R.id.titleTextView, R.id.subtitleTextView, R.id.textView, R.id.infoTextView}) {
                View v = h.itemView.findViewById(id);
                if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        View item = feed.findViewById(R.id.membershipsMenuItem);
        System.err.println("SCR menu visible " + (item.getVisibility() == View.VISIBLE));
        item.performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        MembershipsMembersActivity mm;
        synchronized (EventBus.getDefault()) { mm = Robolectric.buildActivity(MembershipsMembersActivity.class, next).setup().get(); }
        RecyclerView memberships = mm.findViewById(R.id.stateLayoutMemberships).findViewById(R.id.recyclerView);
        waitFor(() -> memberships.getAdapter() != null);
        System.err.println("SCR memberships\n" + rows(memberships));
        ((ViewPager) mm.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView members = mm.findViewById(R.id.stateLayoutMembers).findViewById(R.id.recyclerView);
        waitFor(() -> members.getAdapter() != null);
        System.err.println("SCR members\n" + rows(members));
        // check in first member (several memberships? pick first)
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkInMoreOptionsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (mm.getSupportFragmentManager().findFragmentByTag("DatePickerDialog") == null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DatePickerDialog picker = (DatePickerDialog) mm.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        picker.onDayOfMonthSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.textInputEditText)).setText("scratch note");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(members).contains("Checked in for"));
        System.err.println("SCR members after\n" + rows(members));

        memberships.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent k = shadowOf(mm).getNextStartedActivity();
        KMembershipActivity km;
        synchronized (EventBus.getDefault()) { km = Robolectric.buildActivity(KMembershipActivity.class, k).setup().get(); }
        RecyclerView kmembers = km.findViewById(R.id.stateLayoutMembers).findViewById(R.id.recyclerView);
        waitFor(() -> kmembers.getAdapter() != null);
        System.err.println("SCR km title " + ((TextView) km.findViewById(R.id.toolbarTitleTextView)).getText());
        System.err.println("SCR km members\n" + rows(kmembers));
        RecyclerView info = km.findViewById(R.id.stateLayoutInfo).findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        System.err.println("SCR km info state " + ((com.renlebex.ui.views.StateLayout) km.findViewById(R.id.stateLayoutInfo)).getState());
        if (info.getAdapter() != null) {
            rows(info);
            int n = info.getAdapter().getItemCount();
            for (int i = n - 1; i >= 0; i--) { rows(info); info.findViewHolderForAdapterPosition(i).itemView.performClick(); }
            System.err.println("SCR km info\n" + rows(info));
        }
        // today check-in for a row with the today button visible
        for (int i = 0; i < kmembers.getAdapter().getItemCount(); i++) {
            rows(kmembers);
            View b = kmembers.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkInForTodayButton);
            if (b.getVisibility() == View.VISIBLE) { b.performClick(); final int fi = i; waitFor(() -> rows(kmembers).split("\n")[fi].contains("Checked in today")); break; }
        }
        System.err.println("SCR km members after\n" + rows(kmembers));
    }
}
