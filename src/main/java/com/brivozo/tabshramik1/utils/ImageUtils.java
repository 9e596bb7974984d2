/*
 * Renders a shareable job card, saves it as a JPEG and returns a Uri for sharing; it also creates
 * camera temp files and scales bitmaps. Both createShareBitmap overloads reduce their sources to
 * plain strings and subskills and pass them to createBaseShareBitmap. That method picks a template
 * by skill count, copies it onto a mutable canvas and draws text at positions given on an 800-unit
 * grid scaled to the template size. It then hands the result to saveImageToStorage, which picks
 * MediaStore, a FileProvider Uri or a file Uri by Android version.
 */
package com.brivozo.tabshramik1.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImageUtils {

    /**
     * The name is JPEG_<timestamp>_ plus random digits added by File.createTempFile, placed in the
     * app-specific external Pictures directory, so each call creates a new empty file.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio; smaller inputs are
     * enlarged. Example: 1600x900 with maxSize 800 gives a ratio of about 1.78, width 800 and
     * height 450. Square images take the else branch and become maxSize on both sides.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    public static Uri createShareBitmap(ShramikJobDTO shramikJobDTO, JobRequestDTO jobRequestDTO, Context mContext){
        // Subskills come from the request, while the job name, poster, city and rate come from the
        // job DTO.
        return createBaseShareBitmap(shramikJobDTO.getJobName(), shramikJobDTO.getCreatedBy().getName(), shramikJobDTO.getCity(),shramikJobDTO.getRate(),jobRequestDTO.selectedJobSubSkills, mContext);
    }

    public static Uri createShareBitmap(EmpJob empJob, String empName, Context mContext){
        // The stored job's skills are mapped to DTOs so both overloads share one drawing path.
        List<SubskillDTO> skillDTOList = KamyappMapper.mapToSubSkillDTO(empJob.skills);
        return createBaseShareBitmap(empJob.job.getJobName(), empName, empJob.job.getCity(),empJob.job.getRate(),skillDTOList, mContext);
    }

    public static Uri createBaseShareBitmap(String jobName, String empName, String location, String rate, List<SubskillDTO> listSubskills, Context mContext){
        Typeface fontFace = ResourcesCompat.getFont(mContext, R.font.roboto);
        // Create a new image bitmap and attach a brand new canvas to it
        Bitmap dummyBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_share_employer_eng_skills_0);

        // Only exactly one or two skills select a template with skill slots; zero, or three or
        // more, keep the skills_0 template.
        switch(listSubskills.size()) {
            case 1: dummyBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_share_employer_eng_skills_1);
                break;
            case 2: dummyBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_share_employer_eng_skills_2);
                break;
            default:
                break;
        }

        // Drawing happens on a fresh ARGB_8888 bitmap because bitmaps decoded from resources are
        // immutable by default and a Canvas needs a mutable one.
        Bitmap tempBitmap = Bitmap.createBitmap(dummyBitmap.getWidth(), dummyBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Log.d("ImageUtils", String.format("Image width: %d, height: %d", dummyBitmap.getWidth(), dummyBitmap.getHeight()));
        // Coordinates and sizes are written for an 800 by 800 design; for a 1600x1600 template
        // both factors are 2.0, so a 58-unit font becomes 116 px. Text sizes all scale by wFactor
        // and vertical offsets by hFactor.
        float wFactor = dummyBitmap.getWidth()/800f;
        float hFactor = dummyBitmap.getHeight()/800f;

        Log.d("ImageUtils", String.format("Image Density width: %f, height: %f", wFactor, hFactor));

        Canvas tempCanvas = new Canvas(tempBitmap);
        // Draw the image bitmap into the cavas
        tempCanvas.drawBitmap(dummyBitmap, 0, 0, null);

        String shortJobName = StringUtil.reduceStringLength(jobName,22);

        // Draw the text
        Paint textPaint = new Paint();
        textPaint.setTextSize(58*wFactor);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(fontFace);

        String textToDraw = "yY";
        // The advance width of "yY" at the current size is added to each design offset, so each
        // baseline lands that far below it.
        float height = textPaint.measureText(textToDraw);
        float width = textPaint.measureText(shortJobName);
        // Subtracting half the measured text width from 350 units centers the job name on x=350.
        tempCanvas.drawText(shortJobName, (350*wFactor) - width/2, height + 10*hFactor , textPaint);

        if(!StringUtil.isEmpty(empName)) {
            // The shortened poster name gets the prefix and is then centered on the same x=350
            // axis as the title, 85 units down.
            empName = "posted by " + StringUtil.reduceStringLength(empName,30);

            // Draw the text
            Paint textPaintEmployerName = new Paint();
            float empNameSize = 24 * wFactor;
            textPaintEmployerName.setTextSize(empNameSize);
            textPaintEmployerName.setColor(Color.WHITE);
            textPaintEmployerName.setStyle(Paint.Style.FILL);
            textPaintEmployerName.setTypeface(fontFace);
            height = textPaintEmployerName.measureText("yY");
            width = textPaintEmployerName.measureText(empName);

            tempCanvas.drawText(empName, (350*wFactor) - width/2, height + 85 * hFactor, textPaintEmployerName);
        }

        if(!StringUtil.isEmpty(location)) {
            // Draw the text
            textPaint = new Paint();
            textPaint.setTextSize(40 * wFactor);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(fontFace);
            height = textPaint.measureText("yY");
            width = textPaint.measureText(location);
            // Location and rate are left-aligned at x=62, at 190 and 245 units down.
            tempCanvas.drawText(location, (62 * wFactor), height + 190 * hFactor, textPaint);
        }

        if(!StringUtil.isEmpty(rate)) {
            String rateText = StringUtil.reduceStringLength(rate,30);
            // Draw the text
            if (!rate.contains("₹")) {
                rateText = "₹" + StringUtil.reduceStringLength(rate,30);
            }
            textPaint = new Paint();
            textPaint.setTextSize(40 * wFactor);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(fontFace);
            height = textPaint.measureText("yY");
            width = textPaint.measureText(rateText);
            tempCanvas.drawText(rateText, (62 * wFactor), height + 245 * hFactor, textPaint);
        }

        // Skill names are black, 31 units high and left-aligned at x=150; a single skill sits at
        // 414 units, and two skills sit at 402 and 474, matching the templates chosen above.
        switch (listSubskills.size()) {
            case 1:
                textToDraw = StringUtil.reduceStringLength(listSubskills.get(0).name,15);
                textPaint = new Paint();
                textPaint.setTextSize(31 * wFactor);
                textPaint.setColor(Color.BLACK);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTypeface(fontFace);
                height = textPaint.measureText("yY");
                width = textPaint.measureText(textToDraw);
                tempCanvas.drawText(textToDraw, (150 * wFactor) , height + 414 * hFactor, textPaint);
                break;
            case 2:
                textToDraw = StringUtil.reduceStringLength(listSubskills.get(0).name,15);
                textPaint = new Paint();
                textPaint.setTextSize(31 * wFactor);
                textPaint.setColor(Color.BLACK);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTypeface(fontFace);
                height = textPaint.measureText("yY");
                width = textPaint.measureText(textToDraw);
                tempCanvas.drawText(textToDraw, (150 * wFactor) , height + 402 * hFactor, textPaint);

                textToDraw = StringUtil.reduceStringLength(listSubskills.get(1).name,15);
                textPaint = new Paint();
                textPaint.setTextSize(31 * wFactor);
                textPaint.setColor(Color.BLACK);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTypeface(fontFace);
                height = textPaint.measureText("yY");
                width = textPaint.measureText(textToDraw);
                tempCanvas.drawText(textToDraw, (150 * wFactor) , height + 474 * hFactor, textPaint);
                break;
            default:
                // Other skill counts draw no skill names.
        }

        try {
            // Whitespace and path separators become underscores and the name is cut to at most 30
            // characters before use as a file name. Save failures are only printed, so callers
            // receive null and must handle it.
            jobName=jobName.replaceAll("[\\s/\\\\]","_");
            jobName = jobName.substring(0,jobName.length()<30? jobName.length() : 30);
            // Equal job names give the same file name, so on the file-based paths the earlier
            // cache file is overwritten.
            return saveImageToStorage(tempBitmap, mContext, "job_"+jobName+".jpeg");
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG and returns a Uri for it; I/O errors propagate to
     * the caller.
     */
    public static Uri saveImageToStorage(Bitmap bitmap, Context context, String imageFileName) throws IOException, FileNotFoundException {
        Uri imageUri;
        OutputStream fos;
        // From Android 10 the image is inserted into the shared MediaStore Pictures collection and
        // written through the content resolver, with no direct file path.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_PICTURES);
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            fos = context.getContentResolver().openOutputStream(imageUri);
        } else {
            // Android 7 to 9 store the file in the external cache directory and expose it through
            // FileProvider under the package name plus ".provider", since file Uris cannot be
            // shared with other apps on these versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String path = context.getExternalCacheDir().toString();
                File file = new File(path,imageFileName);
                // An existing file is reused, and the output stream truncates it before writing.
                if (!file.exists()){
                    file.createNewFile();
                }

                imageUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() +
                                ".provider", file);
                fos = new FileOutputStream(file);
            }else {
                // Below Android 7 a plain file Uri to the cache file is returned.
                String path = context.getExternalCacheDir().toString();
                File file = new File(path,imageFileName);
                if (!file.exists()){
                    file.createNewFile();
                }
                imageUri = Uri.fromFile(file);
                fos = new FileOutputStream(file);
            }

        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        // The stream is closed only after compress returns.
        fos.close();

        return imageUri;
    }
}
