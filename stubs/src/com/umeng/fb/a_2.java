package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the feedback service: a form whose text is kept in files/feedback.txt on this
 * machine instead of being sent to the service's server.
 */
public class a_2 {
	/** The service checks for new replies here; this machine has no server to ask. */
	public static void b() {
	}

	public static void a(final Context context) {
		final EditText input = new EditText(context);
		new AlertDialog.Builder(context).setTitle("意见反馈").setView(input)
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						keep(context, input.getText().toString());
					}
				}).setNegativeButton("取消", null).show();
	}

	static void keep(Context context, String text) {
		if (text.trim().length() == 0) {
			return;
		}
		try {
			FileWriter writer = new FileWriter(context.getFilesDir() + "/feedback.txt", true);
			writer.write(text + "\n");
			writer.close();
			Toast.makeText(context, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(context, "反馈保存失败", Toast.LENGTH_SHORT).show();
		}
	}
}
