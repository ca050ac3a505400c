// Stand-in for uCrop's UCropFragment: shows the source image; cropAndSaveImage crops it centred to the aspect ratio and writes it to the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropFragment extends Fragment {

    public static final String TAG = "UCropFragment";

    private UCropFragmentCallback callback;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // decoded from the stream, as uCrop's own image view loads it
        try (InputStream in = requireContext().getContentResolver().openInputStream(requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException ignored) {
            // an unreadable picture shows nothing; cropping it reports the error
        }
        return imageView;
    }

    /**
     * Runs on the calling thread, while uCrop crops in a background task.
     */
    public void cropAndSaveImage() {
        callback.loadingProgress(true);
        UCropResult result;
        try {
            Uri output = crop();
            // Only the output Uri is returned; uCrop adds aspect ratio, size and offsets.
            result = new UCropResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            // No Throwable is attached, unlike uCrop, whose UCrop.getError reads one from here.
            result = new UCropResult(UCrop.RESULT_ERROR, new Intent());
        }
        callback.loadingProgress(false);
        callback.onCropFinish(result);
    }

    private Uri crop() throws IOException {
        Bundle args = requireArguments();
        Uri input = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        ContentResolver resolver = requireContext().getContentResolver();
        Bitmap source;
        int orientation;
        try (InputStream in = resolver.openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) throw new IOException("Cannot decode " + input);
        try (InputStream in = resolver.openInputStream(input)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);

        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X);
        float ratioY = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width > height * ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, "JPEG"));
        try (OutputStream out = resolver.openOutputStream(output)) {
            cropped.compress(format, args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
        }
        return output;
    }

    public static class UCropResult {

        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
