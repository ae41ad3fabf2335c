/*
 * Walks a house master through changing the house's main image. The test opens the info screen
 * from the house, then stands in for the image picker and the cropper by handing their results to
 * onActivityResult by hand. It ends by checking the stored file, the space's image URL and the
 * app's cached space list. The steps must run in this order: permissions, edit tap, picker result,
 * crop request, cropper result, then the upload.
 */
package com.ixleren.app.fanluv.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.myspace.Fans;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.stub.Store;
import com.kbeanie.multipicker.api.Picker;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** A house's master changes its main image: the picker, the cropper, then the upload. */
public class HouseImageTest extends AppTest {

    @Test
    public void changeTheHouseImage() throws Exception {
        Store st = server.store;
        Store.User m = Fans.user(st);
        Store.Space h = Fans.house(st, m);
        HouseActivity house = HouseTest.openHouse(m, h.name);
        house.findViewById(R.id.infoButton).performClick();
        HouseInfoActivity info = (HouseInfoActivity) follow(house);
        // Storage permissions are granted before the tap, and the test then expects the picker
        // itself to have been started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.editMainImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Picker.PICK_IMAGE_DEVICE, pick.requestCode);

        // A real 96×64 JPEG is written to the cache directory so that the cropper gets a file it
        // can decode.
        File photo = new File(info.getCacheDir(), "photo.jpg");   // what the user picks
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's answer is delivered by hand, carrying a file URI to the photo.
        info.onActivityResult(Picker.PICK_IMAGE_DEVICE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop request is started after the picked image is handled, so the test waits until
        // it is queued.
        waitFor(() -> shadowOf(info).peekNextStartedActivityForResult().requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // The cropper class named in the crop intent is launched for real, and its result code and
        // data are then passed back to the info screen.
        Activity cropper = launch(Class.forName(crop.intent.getComponent().getClassName()).asSubclass(Activity.class), crop.intent);
        info.onActivityResult(crop.requestCode, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        waitFor(() -> !h.mainImage.isEmpty());
        assertTrue(h.mainImage.startsWith(server.base()));
        // The file key is whatever follows "/files/" (7 characters), so a URL ending in
        // "/files/abc" is looked up as "abc".
        assertNotNull(st.files.get(h.mainImage.substring(h.mainImage.indexOf("/files/") + 7)));
        // The app's cached copy of the space catches up with the store only after the upload
        // finishes.
        waitFor(() -> h.mainImage.equals(spaceOf(h.spaceId).getMainImage()));
    }

    /**
     * Does a linear search of the signed-in user's cached spaces and returns null when none has
     * that id.
     */
    static SpaceInfo spaceOf(int spaceId) {
        for (SpaceInfo s : UserData.getInstance().getUserSpaces()) if (s.getSpaceId() == spaceId) return s;
        return null;
    }
}
