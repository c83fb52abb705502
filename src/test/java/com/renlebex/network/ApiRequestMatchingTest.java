/*
 * Shows that API requests are matched by an identity kept through serialization, not by their
 * field values. Two requests built from the same arguments differ, while copies restored from a
 * parcelled Bundle or Intent still match the original's response, error and OngoingRequests entry.
 * parcelled writes a Bundle to a Parcel and reads it back, so each extra really goes through
 * serialization.
 */
package com.renlebex.network;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.renlebex.AppTestBase;
import com.renlebex.network.requests.RedeemPromoCodeRequest;
import com.renlebex.network.responses.RedeemPromoCodeResponse;
import com.renlebex.util.OngoingRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestMatchingTest extends AppTestBase {

    @Test
    public void responsesAndErrorsMatchTheirRequestByUuidAlsoAfterSaveAndRestore() {
        ApiRequest request = new RedeemPromoCodeRequest("SPRING", null, 7L);
        ApiRequest twin = new RedeemPromoCodeRequest("SPRING", null, 7L);
        // Identical arguments still give unequal requests.
        assertNotEquals(request, twin);

        ApiResponse response = new RedeemPromoCodeResponse();
        // A response with no request set matches nothing.
        assertFalse(response.of(request));
        response.setRequest(request);
        ApiError error = new ApiError(request);
        OngoingRequests ongoing = new OngoingRequests();
        ongoing.add(request);

        // Saved in onSaveInstanceState (Bundle) or returned as a result (Intent), as screens do.
        Bundle state = new Bundle();
        state.putSerializable("KEY_REQUEST", request);
        Bundle twinState = new Bundle();
        twinState.putSerializable("KEY_REQUEST", twin);
        Intent data = new Intent().putExtra("KEY_REQUEST", request);
        // Each restore yields a new object, checked below, so a match after it must come from what
        // the serialized form carries.
        ApiRequest fromBundle = (ApiRequest) parcelled(state).getSerializable("KEY_REQUEST");
        ApiRequest twinFromBundle = (ApiRequest) parcelled(twinState).getSerializable("KEY_REQUEST");
        ApiRequest fromIntent = (ApiRequest) parcelled(data.getExtras()).getSerializable("KEY_REQUEST");

        for (ApiRequest restored : new ApiRequest[] {request, fromBundle, fromIntent}) {
            assertTrue(response.of(restored));
            assertTrue(error.of(restored));
            assertTrue(ongoing.isOngoing(restored));
        }
        assertNotSame(request, fromBundle);
        assertNotSame(request, fromIntent);
        assertNotEquals(fromBundle, twinFromBundle);
        assertFalse(response.of(twinFromBundle));
        assertFalse(error.of(twin));
        assertFalse(ongoing.isOngoing(twinFromBundle));
        // A null request, or an error built without a request, gives false instead of throwing.
        assertFalse(response.of(null));
        assertFalse(new ApiError().of(request));

        ongoing.remove(fromBundle);
        // Removing by a restored copy removes the original too, since both count as one request.
        assertFalse(ongoing.isOngoing(request));
    }

    /** Writes the bundle to a parcel and reads it back, as Android does across recreation. */
    private static Bundle parcelled(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            // Rewinds so the bundle is read from what was just written.
            parcel.setDataPosition(0);
            Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
            // The app's class loader lets getSerializable resolve the ApiRequest subclasses.
            restored.setClassLoader(ApiRequest.class.getClassLoader());
            return restored;
        } finally {
            parcel.recycle();
        }
    }
}
