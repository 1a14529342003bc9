/*
 * Creates ImageView items for the banner and fills them from one of three source kinds: an Integer
 * resource id, a Uri looked up in a local cache directory, or otherwise a file path string decoded
 * to a bitmap. Any exception during loading is caught and printed.
 */
package com.pridelix.banner.loader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.pridelix.banner.R;
import com.pridelix.banner.uitls.MD5Util;

import java.io.File;

/**
 * 图片加载实现
 */
public class ImageLoader implements ViewLoaderInterface<ImageView> {

    @Override
    public ImageView createView(Context context, int scaleType) {
        ImageView view = new ImageView(context);
        // scaleType indexes ImageView.ScaleType.values(), so it must lie between zero and the enum
        // size minus one.
        view.setScaleType(ImageView.ScaleType.values()[scaleType]);
        return view;
    }

    @Override
    public void release(ImageView v) {
        System.gc();
    }

    @Override
    public void load(Context context, Object path, ImageView image, String cacheDir) {
        try {

            if (path instanceof Integer) {
                image.setImageResource((Integer) path);
            } else if(path instanceof Uri) {
                String url = path.toString();
                // The suffix keeps the dot, e.g. ".jpg"; a Uri string with no dot makes
                // lastIndexOf return -1, substring then throws, and the catch below absorbs it.
                String suffix = url.substring(url.lastIndexOf("."));
                // The cache file name is MD5Util.md5 of the URL plus that suffix, inside cacheDir.
                File cacheFile = new File(cacheDir + File.separator + MD5Util.md5(path.toString())+suffix);
                if(cacheFile.exists()){
                    Log.e("lake","onPrepared: isCache");
                    image.setImageURI(Uri.fromFile(cacheFile));
                }else{
                    Log.e("lake","onPrepared: noCache");
                    // Nothing is fetched here; without a cached file only the bundled placeholder
                    // image is shown.
                    image.setImageResource(R.mipmap.defaultvideobg);
                }
            }else {
                // Any other source must be a String file path, since the cast fails otherwise and
                // the catch takes over.
                image.setImageBitmap(BitmapFactory.decodeFile((String) path));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
