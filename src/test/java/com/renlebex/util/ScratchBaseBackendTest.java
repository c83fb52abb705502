package com.renlebex.util;

import android.os.Looper;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.model.Photo;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiResponse;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.LoadEventsRequest;
import com.renlebex.network.requests.RefreshUserRequest;
import com.renlebex.network.requests.RemovePhotoRequest;
import com.renlebex.network.requests.SetPhotoCaptionRequest;
import com.renlebex.network.responses.EventsPageResponse;
import com.renlebex.network.responses.SetPhotoCaptionResponse;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScratchBaseBackendTest {
    public static class S {
        final List<Object> got = new ArrayList<>();
        @Subscribe(threadMode = ThreadMode.MAIN) public void on(ApiResponse r) { got.add(r); }
        @Subscribe(threadMode = ThreadMode.MAIN) public void on(ApiError e) { got.add(e); }
        @Subscribe(threadMode = ThreadMode.MAIN) public void on(UserLogoutEvent e) { got.add(e); }
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timeout");
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Object find(S s, Class<?> type, com.renlebex.network.ApiRequest req) {
        for (Object o : s.got) {
            if (o instanceof ApiResponse && ((ApiResponse) o).of(req)) return o;
            if (o instanceof ApiError && ((ApiError) o).of(req)) return o;
        }
        return null;
    }

    @After
    public void drop() throws Exception {
        for (Field f : new Field[] {EventBus.class.getDeclaredField("defaultInstance"), Picasso.class.getDeclaredField("singleton")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        S s = new S();
        EventBus.getDefault().register(s);
        ((TextView) activity.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        activity.findViewById(R.id.button).performClick();
        waitFor(UserLocalData::isUserPresent);
        System.out.println("SCRATCH signed in token=" + UserLocalData.getAuthToken() + " provider=" + PrefsUtils.getLong(200, -1) + " providers=" + UserLocalData.getProviders().size());

        String token = UserLocalData.getAuthToken();
        RefreshUserRequest refresh = new RefreshUserRequest();
        GaloreAPI.execute(refresh);
        waitFor(() -> find(s, null, refresh) != null);
        System.out.println("SCRATCH refresh " + find(s, null, refresh).getClass().getSimpleName() + " tokenKept=" + token.equals(UserLocalData.getAuthToken()) + " name=" + UserLocalData.getFullName());

        LoadEventsRequest events = new LoadEventsRequest();
        GaloreAPI.execute(events);
        waitFor(() -> find(s, null, events) != null);
        Object ev = find(s, null, events);
        System.out.println("SCRATCH events " + ev);
        if (ev instanceof EventsPageResponse) {
            EventsPageResponse page = (EventsPageResponse) ev;
            System.out.println("SCRATCH events count=" + (page.getActivities() == null ? null : page.getActivities().size()));
            if (page.getActivities() != null && !page.getActivities().isEmpty())
                System.out.println("SCRATCH first start=" + page.getActivities().get(0).getStartTime());
        }

        Photo photo = new Photo();
        photo.setId(7002L);
        SetPhotoCaptionRequest caption = new SetPhotoCaptionRequest("Hello", new ProviderPhoto(photo));
        GaloreAPI.execute(caption);
        waitFor(() -> find(s, null, caption) != null);
        Object c = find(s, null, caption);
        System.out.println("SCRATCH caption " + c + (c instanceof SetPhotoCaptionResponse ? " caption=" + ((SetPhotoCaptionResponse) c).getPhoto().getCaption() + " created=" + ((SetPhotoCaptionResponse) c).getPhoto().getCreated() : ""));

        Photo missing = new Photo();
        missing.setId(999999L);
        RemovePhotoRequest remove = new RemovePhotoRequest(new ProviderPhoto(missing));
        GaloreAPI.execute(remove);
        waitFor(() -> find(s, null, remove) != null);
        System.out.println("SCRATCH remove missing " + find(s, null, remove) + " attempts=" + remove.retryCount());

        Photo real = new Photo();
        real.setId(7002L);
        RemovePhotoRequest remove2 = new RemovePhotoRequest(new ProviderPhoto(real));
        GaloreAPI.execute(remove2);
        waitFor(() -> find(s, null, remove2) != null);
        System.out.println("SCRATCH remove " + find(s, null, remove2).getClass().getSimpleName() + " attempts=" + remove2.retryCount());

        UserLocalData.sInstance.authToken = "bad";
        RefreshUserRequest refresh2 = new RefreshUserRequest();
        GaloreAPI.execute(refresh2);
        waitFor(() -> find(s, null, refresh2) != null);
        waitFor(() -> !UserLocalData.isUserPresent());
        System.out.println("SCRATCH bad token " + find(s, null, refresh2) + " loggedOut=" + !UserLocalData.isUserPresent() + " lastEmail=" + UserLocalData.getLastKnownEmail() + " logoutEvent=" + s.got.stream().anyMatch(o -> o instanceof UserLogoutEvent));
    }
}
