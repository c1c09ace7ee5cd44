/*
 * Stand-in for the media picker library, which no registry here serves: asks the system for a
 * picture (or any file) and gives back its address as the path.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class MediaPickContract extends ActivityResultContract<MediaPickOptions, MediaPickResult> {

    @Override
    public Intent createIntent(Context context, MediaPickOptions options) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType(options.mimeType).addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    public MediaPickResult parseResult(int resultCode, Intent intent) {
        boolean picked = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
        return new MediaPickResult(picked ? intent.getData().toString() : null);
    }
}
