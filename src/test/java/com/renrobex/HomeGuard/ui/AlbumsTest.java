/*
 * Puts picture and video files on external storage, then opens the screens that list them. The
 * tests check that rows can be counted and deleted from the list and the disk, and that tapping a
 * row opens the right viewer with the file's full path. A picture must open at its real size, and
 * only an .mp4 video may play.
 */
package com.renrobex.HomeGuard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(HomeGuardTestRunner.class)
public class AlbumsTest {

	/**
	 * Creates the folder under external storage and an empty file for each name; existing files
	 * are kept.
	 */
	private static File album(String folder, String... names) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		dir.mkdirs();
		for (String name : names) {
			new File(dir, name).createNewFile();
		}
		return dir;
	}

	/**
	 * Builds a fresh row view for the position and reads its text, so names are checked through
	 * the adapter and not through laid-out views.
	 */
	private static String name(ListView list, int position, int text) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(text)).getText().toString();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding of the pictures, as on a phone
	public void screenshotsAreListedDeletedAndOpenedBig() throws Exception {
		File dir = album("download_homebig", "a.jpg", "b.jpg");
		// Each empty file gets a real 4×4 JPEG, so the big-picture screen has something to decode.
		for (String jpg : dir.list()) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90,
					new FileOutputStream(new File(dir, jpg)));
		}
		ImageListActivity shots = Robolectric.buildActivity(ImageListActivity.class).setup().get();
		ListView list = shots.findViewById(R.id.listview1);
		assertEquals(2, list.getAdapter().getCount());
		// The listing order is not assumed; the deleted and kept names are read back from rows 0
		// and 1.
		String deleted = name(list, 0, R.id.text), kept = name(list, 1, R.id.text);
		// The delete button of a freshly built row must act on the adapter's data, so the count
		// drops from 2 to 1 and the file is removed.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_right).performClick();
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(dir, deleted).exists());
		assertEquals(1, list.getAdapter().getCount());

		// After the deletion, position 0 is the kept picture.
		list.performItemClick(null, 0, 0);
		Intent big = shadowOf(shots).getNextStartedActivity();
		assertEquals(BigPic.class.getName(), big.getComponent().getClassName());
		// The extra carries the folder and the file name joined by "/".
		assertEquals(dir + "/" + kept, big.getStringExtra("images"));
		BigPic pic = Robolectric.buildActivity(BigPic.class, big).setup().get();
		// A width of 4 shows BigPic decoded the file at its own size.
		assertEquals(4, ((BitmapDrawable) ((ImageView) pic.findViewById(R.id.myImageView1)).getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void videosAreListedDeletedAndOnlyMp4Plays() throws Exception {
		File dir = album("download_video", "a.mp4", "b.avi");
		JieVideo videos = Robolectric.buildActivity(JieVideo.class).setup().get();
		ListView list = videos.findViewById(R.id.listview2);
		// The order of the two videos is not fixed, so the .avi row is found by its title.
		int avi = name(list, 0, R.id.video_title).equals("b.avi") ? 0 : 1;
		// performItemClick takes a null view, the position and the row id, here equal to the
		// position.
		list.performItemClick(null, avi, avi);
		assertEquals("对不起，非视频文件无法播放！", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 1 - avi, 1 - avi);
		Intent player = shadowOf(videos).getNextStartedActivity();
		assertEquals(JieVideoPlayer.class.getName(), player.getComponent().getClassName());
		// The player gets the full path of the .mp4 file.
		assertEquals(dir + "/a.mp4", player.getStringExtra("video"));
		JieVideoPlayer playing = Robolectric.buildActivity(JieVideoPlayer.class, player).setup().get();
		playing.findViewById(R.id.play).performClick(); // pause, through the native player
		playing.findViewById(R.id.back).performClick();
		// The back button finishes the player screen.
		assertTrue(playing.isFinishing());

		// Deleting the .avi row removes the file and leaves one row.
		list.getAdapter().getView(avi, null, list).findViewById(R.id.item_right1).performClick();
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(dir, "b.avi").exists());
		assertEquals(1, list.getAdapter().getCount());
	}
}
