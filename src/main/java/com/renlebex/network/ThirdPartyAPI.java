/*
 * Answers an image-load request by querying the device media store on a background thread and
 * posting the results. Each row becomes a LocalImage with id, date taken, size and orientation,
 * listed newest first. The response is tied to its request so that subscribers can match it with
 * of().
 */
package com.renlebex.network;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.renlebex.ConnectApp;
import com.renlebex.network.requests.LoadImagesRequest;
import com.renlebex.network.responses.LoadImagesResponse;
import com.renlebex.util.LocalImage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdPartyAPI extends BaseThirdPartyAPI {

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadImagesFromMediaStore(LoadImagesRequest request) {
        final Uri collection = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        final String[] projection = new String[] {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.ORIENTATION
        };

        // Newest images first.
        final String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        // With null selection and arguments, the query covers every image in external storage.
        Cursor cursor = ConnectApp.CONTEXT.getContentResolver().query(
                collection,
                projection,
                null,
                null,
                sortOrder
        );

        // Column indexes are looked up once, outside the row loop.
        int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
        int dateTakenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
        int widthColumn = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
        int heightColumn = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
        int orientationColumn = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);


        ArrayList<LocalImage> imageList = new ArrayList<>();
        // The cursor starts before the first row, so an empty result leaves the list empty and
        // still posts a response.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idColumn);
            long dateTaken = cursor.getLong(dateTakenColumn);
            int width = cursor.getInt(widthColumn);
            int height = cursor.getInt(heightColumn);
            int orientation = cursor.getInt(orientationColumn);

            LocalImage image = new LocalImage();
            image.setId(id);
            image.setDateTaken(dateTaken);
            image.setWidth(width);
            image.setHeight(height);
            image.setOrientation(orientation);

            imageList.add(image);
        }
        cursor.close();

        LoadImagesResponse response = new LoadImagesResponse(imageList);
        response.setRequest(request);
        // Posted non-sticky, unlike executeCall, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post(response);
    }
}
