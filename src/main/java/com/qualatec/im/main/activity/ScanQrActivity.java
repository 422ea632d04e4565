package com.qualatec.im.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualatec.baselib.common.Status;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.main.databinding.ActivityScanQrBinding;
import com.qualatec.im.widget.QRCodeResultHandler;

import java.io.InputStream;

import executor.BackgroundExecutor;

/**
 * The QR scanner ("/app/scan_qrcode"): the camera's scan, or a picture chosen from the album decoded with
 * ZXing; the text goes to QRCodeResultHandler (a computer's sign-in, a group, a team, a profile ...).
 */
@Route(path = "/app/scan_qrcode")
public class ScanQrActivity extends BaseActivity {

    static final int REQUEST_ALBUM = 1;

    public ActivityScanQrBinding binding;
    public String from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        from = getIntent().getStringExtra("from_page");
        binding.analyzeImageLoading.setVisibility(View.GONE);
        binding.titleBarScanQr.setRightText(R.string.app_string_choose_from_album);
        binding.titleBarScanQr.setRightBtnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM));
        binding.zxingBarcodeScanner.decodeSingle(result -> handle(result.getText()));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.zxingBarcodeScanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.zxingBarcodeScanner.pause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodeImage(data.getData());
        }
    }

    /** Decodes the QR code of the picture on a background thread. */
    public final void decodeImage(Uri uri) {
        binding.analyzeImageLoading.setVisibility(View.VISIBLE);
        BackgroundExecutor.INSTANCE.execute(() -> {
            String text = null;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            } catch (Exception e) {
                // not a picture, or no QR code in it
            }
            String decoded = text;
            runOnUiThread(() -> {
                binding.analyzeImageLoading.setVisibility(View.GONE);
                if (decoded == null) {
                    Toast.makeText(this, R.string.activity_scan_qr_invalid_tip, Toast.LENGTH_SHORT).show();
                } else {
                    handle(decoded);
                }
            });
        });
    }

    public final void handle(String text) {
        new QRCodeResultHandler(this).handleQrCode(text, from).observe(this, result -> {
            if (result == null || result.status == Status.LOADING) {
                return;
            }
            if (result.status == Status.SUCCESS) {
                finish();
            } else {
                // The handler's words come as the message, or as an error's data (QRCodeResultHandler.postQrError).
                String words = result.message != null && !result.message.isEmpty() ? result.message
                        : result.status == Status.ERROR ? result.data : null;
                if (words != null && !words.isEmpty()) {
                    Toast.makeText(this, words, Toast.LENGTH_SHORT).show();
                }
                // Scanning starts again once the toast has shown, so a rejected code still in view
                // is not read again at once.
                binding.zxingBarcodeScanner.postDelayed(
                        () -> binding.zxingBarcodeScanner.decodeSingle(scan -> handle(scan.getText())), 2000);
            }
        });
    }
}
