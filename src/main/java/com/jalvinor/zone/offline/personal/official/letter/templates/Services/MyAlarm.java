package com.jalvinor.zone.offline.personal.official.letter.templates.Services;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class MyAlarm extends BroadcastReceiver {

    Context context;
    int indexToGetImageFrom;
    ArrayList<String> imagesPathArrayList=new ArrayList<>();
    Random random=new Random();

    @Override
    public void onReceive(Context context, Intent intent) {
        //get the files path to the folder
        Log.d("ccc", "onReceive: Completed...");
        // Images come from the AMOLED folder at the root of external storage; if it is missing or
        // cannot be listed, the wallpaper is left unchanged.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AMOLED");
        String[] list = new String[0];
        if (f.exists()) {
            list = f.list();
        }
        for (int idx = 0; list != null && idx < list.length; idx++)
        {
            imagesPathArrayList.add( f.getPath() + "/" + list[idx]);
        }
        if(!imagesPathArrayList.isEmpty())
        {
            // nextInt needs a positive bound, which the isEmpty check guarantees.
            indexToGetImageFrom=random.nextInt(imagesPathArrayList.size());
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            Bitmap bitmap = BitmapFactory.decodeFile(imagesPathArrayList.get(indexToGetImageFrom));
            // A file that is not an image decodes to null, and the wallpaper stays as it is.
            if (bitmap == null) {
                return;
            }
            try {
                Log.d("mmm", "onReceive: ");
                wallpaperManager.setBitmap(bitmap);
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }

    }
}
