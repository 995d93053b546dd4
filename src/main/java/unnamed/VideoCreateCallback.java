/*
 * Handles the end of an FFmpeg run for the video-creation service, and through a second
 * constructor also runs a bit-mixing routine over a shared word state. apply casts target to the
 * service. On return code 0 it does one of three things: it aborts creation when a preference flag
 * is set, it registers a merged audio file, or it registers the finished video, clears the
 * notification, restores default creation settings, broadcasts the output path and stops the
 * service. Any other code except 255 deletes the partial output and shows a toast. processBlock
 * reads many HashState words into locals, combines them with AND, OR, XOR and NOT, and writes
 * results back into the same state, so the order of its reads and writes fixes the result.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.service.SerVideoCre;
import com.video.videos.photo.slideshow.R;

import java.io.File;

public final class VideoCreateCallback
implements ExecuteCallback {
    public static VideoCreateCallback instance;
    /**
     * Tag picked by whichever constructor ran; the HashState constructor fixes it at 4, and
     * neither method shown reads it.
     */
    public final int kind;
    /**
     * Holds the service when apply is used and a HashState when processBlock is used; each method
     * casts without checking, so the wrong object here fails with a ClassCastException on first
     * use.
     */
    public final Object target;

    /**
     * Lets the caller choose the tag; apply works only if target is the service whose output it
     * finishes.
     */
    public VideoCreateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called by the FFmpeg library when a run ends; return code 0 means success, and 255, which
     * mobile-ffmpeg uses for a cancelled run, is left with no action at all.
     */
    @Override
    public final void apply(long executionId, int returnCode) {
        if (returnCode == 0) {
            // With the preference flag on, a successful run is treated as a cancellation; the
            // callback is detached before cancelCreation so the application no longer points at
            // this finished run, and creationDone is set so waiting code sees creation as over.
            if (PrefsManager.getInstance(((SerVideoCre) this.target).getApplicationContext()).isEnabled()) {
                ((SerVideoCre) this.target).app.setCallback(null);
                ((SerVideoCre) this.target).app.creationDone = true;
                ((SerVideoCre) this.target).cancelCreation();
            } else if (((SerVideoCre) this.target).audioMerging) {
                ((SerVideoCre) this.target).audioMerging = false;
                // Clearing audioMerging first means the next successful callback on the same
                // service takes the video branch instead of registering the audio again.
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", ((SerVideoCre) this.target).audioFile.getAbsolutePath());
                contentValues.put("mime_type", "audio/mpeg");
                // Duration comes from probing the merged file itself rather than from the
                // service's own videoDuration.
                contentValues.put("duration", MediaProbe.getDuration(((SerVideoCre) this.target).audioFile.getAbsolutePath()));
                // A refused insert (newer media indexes take no _data path) is only printed, like the video's.
                try {
                    ((SerVideoCre) this.target).getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(((SerVideoCre) this.target).audioFile.getAbsolutePath()), contentValues);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The scan broadcast is sent even when the insert above was refused, so the audio
                // file can still be indexed by the media scanner.
                StringBuilder builder = new StringBuilder("file://").append(((SerVideoCre) this.target).audioFile.getAbsolutePath());
                ((SerVideoCre) this.target).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(builder.toString())));
            } else {
                try {
                    // On API level 30 (R) and later only a scan broadcast for the file URI is
                    // sent; older levels insert a full row into the video table and broadcast the
                    // URI the insert returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ((SerVideoCre) this.target).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(((SerVideoCre) this.target).outputPath))));
                    } else {
                        // File.length gives 0 for a missing file, so a missing output still
                        // produces a row, just with size 0.
                        long fileSize = new File(((SerVideoCre) this.target).outputPath).length();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", ((SerVideoCre) this.target).outputPath);
                        contentValues.put("_size", fileSize);
                        contentValues.put("mime_type", "video/*");
                        contentValues.put("artist", "artist");
                        // videoDuration is in seconds and the column wants milliseconds: 12.5 s is
                        // stored as 12500.0.
                        contentValues.put("duration", ((SerVideoCre) this.target).videoDuration * 1000.0f);
                        // Built from the application's static width and height, e.g. 1280 and 720
                        // give "1280x720".
                        contentValues.put("resolution", "" + MyApplication.videoWidth + "x" + MyApplication.videoHeight);
                        contentValues.put("title", ((SerVideoCre) this.target).fileName);
                        // date_modified and date_added are whole seconds while datetaken keeps
                        // milliseconds: 5432 ms since the epoch is stored as 5 and 5432.
                        contentValues.put("date_modified", System.currentTimeMillis() / 1000L);
                        contentValues.put("date_added", System.currentTimeMillis() / 1000L);
                        contentValues.put("datetaken", System.currentTimeMillis());
                        ((SerVideoCre) this.target).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, ((SerVideoCre) this.target).getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)));
                    }
                } catch (Exception exception) {
                    // A failed insert or broadcast is only printed; the cleanup below still runs,
                    // so the service stops either way.
                    exception.printStackTrace();
                }
                ((NotificationManager) ((SerVideoCre) this.target).getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
                ((SerVideoCre) this.target).app.reset();
                ((SerVideoCre) this.target).app.selectedIndex = -1;
                ((SerVideoCre) this.target).app.setDuration(2.0f);
                ((SerVideoCre) this.target).app.transitionStyle = TransitionStyle.Shine;
                ((SerVideoCre) this.target).app.creationDone = true;
                ((SerVideoCre) this.target).sendBroadcast(new Intent("Finish_create").putExtra("File_path", ((SerVideoCre) this.target).outputPath));
                ((SerVideoCre) this.target).stopSelf();
            }
            // Reached by every success branch, including the cancelled and audio ones.
            Log.d("lynah", "Success ffmpeg  ");
        } else if (returnCode != 255) {
            // Failure branch: the partly written output is removed when a path was set and the
            // file exists, and a null path skips the delete.
            String path = ((SerVideoCre) this.target).outputPath;
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
            // The toast is shown whether or not a file was deleted.
            Toast.makeText(((SerVideoCre) this.target).getApplicationContext(), R.string.create_video_faild, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the instance used by processBlock; target is the state whose words are read and
     * rewritten.
     */
    public VideoCreateCallback(HashState state) {
        this.kind = 4;
        this.target = state;
    }

    // Mixes the shared state words in place; the byte arrays are not read.
    public final void processBlock(byte[] input, byte[] output) {
        // Words are copied into locals before the state is overwritten, so later expressions see
        // the old value of a word even after a new one has been stored, e.g. word21 read here and
        // replaced only at the end of the mixing step.
        HashState state = (HashState) this.target;
        int mix0 = state.word26;
        int word66 = state.word66;
        int mix1 = state.word139;
        int mix2 = state.word42;
        // Java gives & higher precedence than ^, and ^ higher than |, so this is ((mix0 & word66)
        // ^ mix1) | mix2: with 1100, 1010, 0001 and 0100 that is 1000, then 1001, then 1101.
        int mix3 = mix0 & word66 ^ mix1 | mix2;
        int word124 = state.word124;
        // Complements are taken once and reused as masks; x & ~y keeps the bits of x where y is 0.
        int mix4 = ~word124;
        int word4 = state.word4;
        int mix5 = ~word4;
        int mix6 = mix0 & mix5;
        int mix7 = state.word50;
        int mix8 = mix7 ^ mix6 ^ state.word144;
        int mix9 = ~state.word181 & mix0 ^ state.word184 ^ state.word138 ^ state.word174;
        int mix10 = word66 ^ mix6 ^ state.word100 ^ state.word148;
        int mix11 = ~mix7 & mix0 ^ state.word44 ^ state.word64;
        int mix12 = mix1 & mix0 ^ state.word180;
        int mix13 = state.word168 ^ mix12;
        int mix14 = mix12 & mix2 ^ state.word71;
        int mix15 = mix2 & ~(state.word186 ^ mix0) ^ state.word127 | word124;
        int word122 = state.word122;
        // word101 and word122 are read here as inputs and are replaced far below, so moving these
        // reads after those writes would change the result.
        int mix16 = state.word128 ^ word122 ^ state.word101 ^ state.word82 ^ state.word5;
        int word21 = state.word21;
        int mix17 = word21 | mix16;
        int mix18 = state.word37;
        int mix19 = mix18 | mix17;
        int mix20 = ~mix18;
        int mix21 = mix16 & word21;
        int mix22 = mix18 | mix21;
        int word165 = state.word165;
        int mix23 = mix17 & ~word21 ^ mix22;
        int mix24 = mix23 ^ word165;
        int mix25 = state.word29;
        int mix26 = mix25 & mix22;
        int mix27 = mix21 & mix20;
        int mix28 = mix25 & ~(mix21 ^ mix27);
        int mix29 = state.word154;
        int mix30 = ~mix16;
        int mix31 = mix29 & mix30;
        int mix32 = mix31 ^ state.word49;
        int word121 = state.word121;
        int mix33 = mix32 | word121;
        int mix34 = state.word33;
        int mix35 = mix34 & ~mix31;
        int mix36 = ~word121;
        int mix37 = state.word28;
        int mix38 = mix16 | mix31;
        // word28 is the first word rewritten, from its old value held in mix37; nothing later in
        // the method reads word28 again.
        state.word28 = mix38 ^ mix37;
        int mix39 = mix34 & mix38;
        int mix40 = mix34 & mix30;
        int mix41 = state.word51;
        int mix42 = mix16 ^ word21;
        int mix43 = mix25 & ~mix42;
        int mix44 = mix38 ^ mix34 ^ (word121 | mix40) | mix41;
        // mix45 keeps the old word84; the new word84 stored below is built from it, and later uses
        // of mix45 still see the old value.
        int mix45 = state.word84;
        int mix46 = mix42 & mix20;
        int mix47 = mix25 & ~(word21 ^ mix46);
        int mix48 = mix24 ^ mix45 & (mix16 ^ mix47);
        int mix49 = mix45 & ~(mix21 ^ mix22 ^ mix47);
        int mix50 = mix16 ^ mix46 ^ mix25 & ~(mix42 ^ mix19) ^ mix45 & (mix23 ^ mix43);
        int mix51 = word121 | mix50;
        int mix52 = mix50 & word121;
        int mix54 = mix42 ^ mix27;
        int mix55 = mix54 ^ mix28 ^ mix45 & ~(mix16 ^ mix17 & mix20 ^ mix43);
        // The new word108 folds in the old word108, so each call builds on the previous state.
        int mix56 = mix48 ^ (word121 | mix55) ^ state.word108;
        state.word108 = mix56;
        int mix57 = state.word93;
        int mix58 = mix57 ^ mix56;
        int mix59 = state.word164 ^ (mix48 ^ word121 & mix55);
        state.word164 = mix59;
        int mix60 = state.word119 & mix59;
        // Chained assignment: word41 gets word131 XOR mix60 XOR its own old value, and this must
        // run before word131 is replaced two lines below.
        int mix61 = state.word41 = state.word131 ^ mix60 ^ state.word41;
        int mix62 = state.word38;
        state.word119 = mix59 ^ mix62;
        int mix63 = state.word131 = mix62 & mix59;
        // word6 is read into mix64 before the line that overwrites it, so the new word84 uses the
        // old word6.
        int mix64 = ~state.word6;
        int mix65 = state.word173 ^ mix64 & mix59 ^ mix45;
        state.word84 = mix65;
        int mix66 = ~mix59;
        // word6 and word173 receive the same value; word173 was already read one line earlier for
        // the new word84.
        state.word173 = state.word6 = mix62 & mix66;
        int mix67 = ~state.word58;
        int word172 = state.word172;
        // word58 is read into mix67 before being replaced by mix63, and word31 mixes in its own
        // old value.
        int mix68 = state.word31 = mix59 & mix67 ^ word172 ^ state.word31;
        state.word58 = mix63;
        // word83 is updated from its own old value, masked by the complement of the new word164.
        int mix69 = state.word83 = state.word83 & mix66 ^ word172 ^ mix29;
        int mix70 = state.word34;
        int mix71 = mix54 ^ mix26 ^ mix49;
        int mix72 = mix70 ^ (mix71 ^ mix51);
        state.word34 = mix72;
        // mix72, the new word34, feeds the updates of word161, word7, word47 and word21 that
        // follow.
        int mix73 = state.word161 = mix10 & mix72 ^ state.word68 ^ state.word161;
        int mix74 = state.word7 = mix15 ^ mix13 ^ mix72 & mix9 ^ state.word7;
        int mix75 = state.word47 = ~mix11 & mix72 ^ state.word74 ^ state.word47;
        int mix76 = mix3 & mix4 ^ mix8 ^ ~mix14 & mix72 ^ word21;
        // mix76 ends with the old word21 captured at the start, so the new word21 depends on the
        // value it replaces.
        state.word21 = mix76;
        int mix77 = mix71 ^ mix52 ^ state.word149;
        state.word149 = mix77;
        int mix78 = state.word114 & mix77;
        int word171 = state.word171;
        int mix79 = mix78 ^ word171;
        int mix80 = state.word60 & mix77;
        int mix81 = mix65 | mix76;
        int mix82 = state.word97;
        int mix83 = mix80 ^ mix82;
        int word2 = state.word2;
        int mix84 = ~word2;
        // These reads take word81, word95, word136 and the others before the lines below overwrite
        // them, so they feed this call's mixing with the previous values.
        int mix85 = state.word81;
        int mix86 = state.word175 ^ mix77 & ~mix85 | word2;
        int mix87 = state.word142;
        int word19 = state.word19;
        int mix88 = word19 ^ mix77 & ~mix87 | word2;
        int mix89 = (mix87 ^ ~state.word94 & mix77) & word2;
        int mix90 = state.word56 & mix77 ^ state.word40;
        int mix91 = mix85 ^ (mix77 | word171);
        int mix92 = state.word102 ^ mix77;
        int mix93 = state.word167 & mix77 ^ mix82 | word2;
        int mix94 = word2 | word19 & ~mix77;
        int mix95 = state.word95 ^ ~mix82 & mix77;
        int mix96 = ~state.word24;
        int mix97 = state.word72 ^ mix96 & mix77;
        int mix98 = ~state.word136;
        int mix99 = word19 ^ mix77;
        int mix100 = state.word158 ^ mix98 & mix77 | word2;
        int mix101 = mix77 & state.word183 ^ state.word185;
        int mix102 = mix29 | mix16;
        int mix103 = mix34 & ~mix102;
        int mix104 = mix31 ^ mix103;
        int mix105 = mix29 & mix16;
        int mix106 = mix16 & ~mix29;
        // word95 was read into mix220 above before this overwrite.
        state.word95 = mix106;
        int mix107 = mix38 & mix36;
        int mix108 = mix16 ^ mix35 ^ mix33;
        int mix109 = ~mix106;
        // In x | y ^ z & w the & applies first, then ^, then |, so mix41 is ORed with the whole
        // XOR on its right.
        int mix110 = mix41 | mix40 ^ word121 & ~(mix106 ^ mix34 & mix109);
        int mix111 = mix16 & mix109;
        int mix112 = word121 | mix111;
        int mix113 = mix41 | (mix31 ^ mix40) & mix36 ^ mix106;
        int mix114 = state.word91;
        int mix115 = mix31 ^ mix39;
        state.word177 = mix111 ^ mix114 ^ mix44;
        int mix116 = mix101 ^ mix100;
        int mix117 = mix90 ^ mix93;
        int mix118 = mix92 ^ mix88;
        int mix119 = mix89 ^ mix91;
        int mix120 = mix91 ^ mix86;
        int mix121 = mix79 ^ mix83 & mix84;
        int mix122 = mix106 ^ mix34 & mix106;
        state.word66 = mix41 | mix122 ^ mix107;
        int mix123 = ~mix41;
        int mix124 = mix29 ^ mix16;
        int word123 = state.word123;
        // The result becomes the new word135 and also drives most of the mixing that follows
        // through mix125 and its complement.
        int mix125 = ~((mix122 ^ mix112) & mix123 ^ (mix102 ^ mix103 ^ (mix124 ^ mix35) & mix36)) & word123
                ^ ((mix41 | mix111 ^ mix122 & word121) ^ (mix115 ^ (word121 | mix122))) ^ state.word135;
        state.word135 = mix125;
        int mix126 = mix0 & mix125;
        int mix127 = ~mix72;
        int word105 = state.word105;
        int mix128 = word105 | mix126 & mix127;
        int word10 = state.word10;
        int mix129 = word10 ^ mix125;
        int mix130 = mix0 & mix129;
        int mix131 = mix129 ^ mix0;
        int mix132 = ~mix125;
        int mix133 = word10 & mix132;
        int mix134 = mix0 & mix133;
        int mix135 = word10 ^ mix134;
        int mix136 = word105 | word10 ^ (mix135 | mix72);
        int mix137 = mix72 & ~mix134;
        int mix138 = word10 ^ mix137;
        int mix139 = mix0 ^ mix72 & mix134;
        int mix140 = ~word105;
        int mix141 = mix0 & ~mix133;
        int mix142 = mix0 & mix132;
        int mix143 = (mix125 ^ mix142) & mix127;
        int mix144 = word105 | mix0 ^ mix143;
        int mix145 = mix119 ^ ~mix118 & mix125 ^ mix18;
        // The new word37 is built from mix18, the old word37 read near the top.
        state.word37 = mix145;
        int mix146 = mix74 & mix145;
        int mix147 = ~mix146;
        int mix148 = ~mix74;
        int mix149 = mix74 ^ mix145;
        // word101 was read into mix16 at the start; this replaces it with mix145 & ~mix74.
        int mix150 = state.word101 = mix145 & mix148;
        int mix151 = mix74 | mix145;
        state.word71 = mix151;
        int mix152 = ~mix145;
        int mix153 = mix74 & mix152;
        int mix154 = mix120 ^ ~mix117 & mix125 ^ state.word89;
        state.word89 = mix154;
        int mix155 = word10 | mix125;
        int mix156 = state.word67 = ~mix121 & mix125 ^ mix116 ^ state.word67;
        int mix157 = ~mix142 & mix72;
        int mix158 = state.word134;
        int mix159 = mix75 & mix68;
        // mix158 holds the old word134, so the new word134 is the old one XORed with the long
        // expression on its left.
        int mix160 = state.word134 = mix155 ^ mix0 ^ (mix133 ^ mix0 & (mix125 & word10)) & mix72 ^ mix136
                ^ word2 & ~(((mix129 ^ mix126 | mix72) ^ word10) & mix140 ^ (mix135 ^ (mix155 ^ mix130 | mix72))) ^ mix158;
        int mix161 = mix95 ^ mix94 ^ ~(mix99 ^ mix97 & mix84) & mix125 ^ state.word15;
        state.word15 = mix161;
        int mix162 = ~word10 & mix125;
        int mix163 = ~mix162;
        int mix164 = word2 & ~(mix138 ^ (word105 | mix72 & ~(mix125 & mix163)));
        int mix165 = state.word39 ^ (mix129 ^ mix137 ^ mix139 & mix140 ^ word2 & ((mix133 ^ mix0 & ~mix155) & mix127 ^ (word105 | mix162 ^ mix143)));
        state.word39 = mix165;
        int mix166 = mix165 & mix68;
        int mix167 = mix75 & mix166;
        int mix168 = mix154 & ~(mix165 ^ mix167);
        int mix169 = ~mix165;
        int mix170 = mix75 & mix169;
        int mix171 = mix68 ^ mix170 | mix154;
        // Nested assignment: word136 is set to mix165 & mix74 first, then word81 takes mix74 with
        // those bits cleared.
        state.word81 = mix74 & ~(state.word136 = mix165 & mix74);
        state.word171 = mix165 & mix148;
        int mix172 = mix68 ^ mix165;
        int mix173 = mix75 & ~mix172;
        int mix174 = mix154 & (mix68 ^ mix173);
        int mix175 = ~mix154;
        int mix176 = mix75 & mix172;
        state.word176 = mix165 & mix161;
        int mix177 = mix68 | mix165;
        int mix178 = mix177 ^ mix170;
        int mix179 = mix178 | mix154;
        int mix180 = mix75 & ~mix177 ^ mix166;
        int mix181 = mix154 & mix180;
        state.word1 = mix74 & mix169;
        int mix182 = mix68 & mix169;
        int mix183 = mix182 | mix154;
        int mix184 = mix75 & ~mix182;
        int mix185 = (mix182 ^ mix159) & mix175;
        int mix186 = mix68 ^ mix185;
        int mix187 = mix182 | mix165;
        int mix188 = mix75 & mix187;
        int mix189 = mix154 & (mix187 ^ mix173);
        int mix190 = state.word186 = mix165 | mix74;
        int mix191 = mix151 & mix152;
        int mix192 = mix125 ^ mix141;
        int mix193 = (mix31 ^ mix35) & mix36;
        // word100 is set first and then ORed with mix161 to give word113; the old word100 was
        // already used for mix10.
        state.word113 = (state.word100 = mix190 & mix148) | mix161;
        int mix194 = ~mix68 & mix165;
        int mix195 = mix75 & mix194;
        int mix196 = (mix194 ^ mix159) & mix175;
        int mix197 = mix75 ^ mix196;
        state.word155 = mix165 ^ mix74;
        int mix198 = mix115 & mix36;
        // word56 was read for mix90 above and is replaced here.
        int mix199 = state.word56 = (mix157 ^ mix0 & mix162) & mix140 ^ (mix131 ^ mix72 & mix163) ^ mix164 ^ mix34;
        int mix200 = mix172 ^ mix159;
        int mix201 = mix165 ^ mix159;
        int mix202 = mix155 ^ mix0 & mix163;
        int mix203 = word2 & ~(mix192 ^ ~mix202 & mix72 ^ mix144) ^ (mix135 ^ mix202 & mix72 ^ mix128) ^ state.word45;
        state.word45 = mix203;
        int mix204 = ~mix191;
        int mix205 = mix124 ^ mix103;
        int mix206 = mix74 & mix203;
        int mix207 = mix34 & ~mix124;
        int mix208 = mix124 ^ mix40 ^ mix193 ^ mix110 ^ word123 & ~(mix104 ^ (mix29 ^ mix207) & mix123) ^ state.word20;
        state.word20 = mix208;
        // (word4 | mix208) & ~word4 equals mix208 & ~word4: word4 0110 and mix208 0011 give 0111
        // and then 0001, the same value mix219 gets below.
        int mix209 = (word4 | mix208) & mix5;
        int mix210 = state.word36;
        int mix211 = mix210 | mix209;
        int mix212 = word4 ^ mix211;
        int mix213 = ~mix210;
        int mix214 = state.word140;
        int mix215 = mix214 & ~(mix209 ^ word4 & ~mix208 & mix213);
        int mix216 = mix208 & word4;
        int mix217 = word4 & ~mix216;
        int mix218 = mix210 | mix217;
        int mix219 = mix208 & mix5;
        int mix220 = mix214 & ~(mix219 ^ mix211);
        int mix221 = mix219 & mix213;
        int mix222 = mix214 & ~mix221;
        int mix223 = mix214 & mix208;
        int mix224 = mix208 ^ word4;
        int mix225 = mix214 & mix224;
        int word12 = state.word12;
        int mix226 = mix210 | mix224;
        int mix227 = mix208 ^ mix226 ^ mix215 ^ (mix212 ^ mix225) & word12;
        int mix228 = word124 & ~mix227;
        int mix229 = mix227 & mix4;
        int mix230 = mix214 & ~(word4 ^ mix226);
        int mix231 = word12 & (mix211 ^ mix230);
        int word63 = state.word63;
        int mix232 = (mix187 ^ mix188) & mix175;
        int mix233 = mix194 ^ mix196;
        int mix234 = mix176 ^ mix189;
        int mix235 = mix201 ^ mix185;
        int mix236 = mix182 ^ mix176 ^ mix171;
        int mix237 = mix180 ^ mix200 & mix175;
        int mix238 = mix178 ^ mix168;
        int mix239 = mix176 ^ mix179;
        int mix240 = mix165 ^ mix174;
        int mix241 = mix108 ^ mix113;
        int mix242 = mix217 ^ mix221;
        int mix243 = mix242 ^ mix220 ^ mix231;
        int mix244 = mix243 ^ mix228 ^ word63;
        // word63 is updated from its old value kept in the local word63.
        state.word63 = mix244;
        int mix245 = mix194 ^ mix167;
        int mix246 = mix198 ^ mix205;
        int mix247 = mix194 ^ mix184 ^ mix183;
        int mix248 = ~mix235;
        int mix249 = ~mix186;
        int mix250 = ~((mix166 ^ mix173) & mix175);
        int mix251 = ~(mix245 ^ mix181);
        int mix252 = mix244 & mix197;
        int mix253 = mix165 ^ mix245 & mix175;
        // Compound XOR: word53 is XORed with mix243 ^ mix229 and the new value is also kept in
        // mix254 for the updates near the end.
        int mix254 = state.word53 ^= mix243 ^ mix229;
        int mix255 = mix242 ^ mix222 ^ word12 & (mix216 ^ mix218 ^ mix225);
        int word11 = state.word11;
        int mix256 = mix224 ^ mix211 ^ mix223 ^ ~(word4 ^ mix230) & word12;
        int mix257 = mix256 ^ word124 & ~mix255 ^ word11;
        // word11 is replaced with a value that includes its old contents.
        state.word11 = mix257;
        int mix258 = ~mix61;
        int mix259 = mix257 & mix258;
        int mix260 = mix61 ^ mix259;
        int mix261 = mix257 & mix61;
        int mix262 = mix61 ^ mix261;
        int mix263 = ~mix160;
        int mix264 = mix255 & mix4 ^ mix256 ^ word123;
        // word97 was read into mix82 earlier and is replaced here.
        state.word97 = mix264;
        int mix265 = ~mix69;
        int mix266 = mix264 & mix265;
        int mix267 = mix266 | mix69;
        int mix268 = mix264 | mix69;
        int mix269 = mix156 | mix268;
        int mix270 = mix264 ^ mix69;
        int mix271 = mix69 & mix264;
        int mix272 = ~mix264;
        int mix273 = mix69 & mix272;
        state.word165 = mix273 ^ mix269;
        int mix274 = ~mix273;
        int mix275 = mix69 & mix274;
        // word125 and word132 are read here before both are rewritten, word125 only near the end.
        int mix276 = mix241 ^ word123 & ((state.word125 ^ (mix105 ^ mix34 & mix124)) & mix123 ^ mix246) ^ state.word132;
        state.word132 = mix276;
        int word0 = state.word0;
        int mix277 = mix210 | mix276;
        int mix278 = word0 ^ mix276;
        int mix279 = state.word48;
        int mix280 = state.word141;
        int mix281 = state.word30;
        int mix282 = mix281 | mix280 ^ mix276 & ~mix279;
        int word104 = state.word104;
        int mix283 = ~mix276;
        int mix284 = state.word187;
        int mix285 = mix281 | mix284 ^ word104 & mix283;
        int mix286 = ~state.word156 & mix276 ^ state.word3;
        int word14 = state.word14;
        int mix287 = state.word18 ^ mix276 & word14 | mix281;
        int mix288 = ~mix280 & mix276 ^ mix279 | mix281;
        // (mix276 & word104) ^ word104 equals word104 & ~mix276: word104 1100 and mix276 1010 give
        // 1000, then 0100.
        int mix289 = mix276 & word104 ^ word104;
        int mix290 = ~mix281;
        int mix291 = mix276 & ~mix57;
        int mix292 = mix56 & mix291;
        int mix293 = ~mix284;
        int mix294 = mix291 & mix210;
        int mix295 = ~state.word162 & mix276 ^ state.word137 ^ state.word17;
        int word112 = state.word112;
        int mix296 = (mix291 ^ mix56) & mix210 & mix293;
        int mix297 = mix262 & mix263;
        int mix298 = mix188 & mix175;
        int mix299 = mix195 ^ mix172;
        // mix289 ^ (mix289 & ~mix281) keeps only the bits of mix289 where mix281 is 1.
        int mix300 = mix295 ^ (mix289 ^ mix289 & mix290 | mix62) ^ word112;
        state.word112 = mix300;
        int mix301 = mix61 ^ mix300;
        int mix302 = mix301 ^ mix257 | mix160;
        int mix303 = mix257 & ~mix301;
        int mix304 = mix301 ^ mix303 | mix160;
        int mix305 = mix300 & mix258;
        int mix306 = mix260 ^ mix160 & (mix305 ^ mix259);
        int mix307 = ~mix305;
        int mix308 = mix305 ^ mix257 & ~(mix300 & mix307) | mix160;
        int mix309 = mix257 & mix305 & mix263;
        int mix310 = mix257 ^ mix305 & mix263;
        int mix311 = mix305 ^ mix257;
        int mix312 = mix260 ^ (mix311 | mix160);
        int mix313 = mix301 ^ mix257 & mix307;
        int mix314 = mix313 | mix160;
        int mix315 = mix313 ^ mix160;
        int mix316 = mix61 & ~mix300;
        int mix317 = mix300 | mix316;
        int mix318 = mix257 & mix317;
        int mix319 = mix160 & mix317;
        int mix320 = mix305 ^ mix318 ^ mix160;
        int mix321 = mix300 ^ mix318 | mix160;
        int mix322 = mix257 & mix316;
        int mix323 = mix257 & mix300;
        int mix324 = mix61 & mix300;
        int mix325 = mix324 ^ mix257;
        int mix326 = (mix317 ^ mix257 & ~(mix300 | mix61)) & mix263;
        int mix327 = (~state.word96 & mix276 ^ state.word98) & mix290;
        int mix328 = mix57 ^ mix276;
        int mix329 = mix284 | mix328 ^ mix294;
        int mix330 = mix56 & mix276;
        int mix331 = mix57 & mix276;
        int mix332 = mix210 | mix331 ^ mix330;
        int mix333 = ~mix331;
        int mix334 = mix56 & mix333;
        int mix335 = mix56 & mix331;
        int mix336 = (mix291 ^ mix335) & mix213;
        int mix337 = mix56 & ~(mix276 & mix333);
        int mix338 = state.word117
                ^ (mix328 ^ (mix210 | mix335) ^ (mix331 ^ mix334) & mix293 ^ (mix214 | mix276 ^ mix334 ^ (mix291 ^ mix334) & mix213 ^ mix296));
        state.word117 = mix338;
        int mix339 = mix261 ^ mix297;
        int mix340 = mix156 | mix273 ^ mix338 & mix267;
        int mix341 = mix274 & mix338;
        int mix342 = mix273 ^ mix341;
        int mix343 = mix156 | mix342;
        state.word150 = mix341;
        int mix344 = mix338 & mix273;
        int mix345 = mix69 ^ mix344;
        int mix346 = mix338 & mix264;
        int mix347 = mix270 ^ mix346;
        int mix348 = mix156 | mix347;
        state.word128 = mix338 & mix270 ^ mix269;
        int mix349 = (mix323 ^ mix308) & mix338;
        int mix350 = mix299 ^ mix298;
        int mix351 = mix316 ^ mix303 ^ mix297;
        int mix352 = mix316 ^ mix318 ^ mix326;
        int mix353 = mix325 ^ mix314;
        int mix354 = mix324 ^ mix323 ^ mix304;
        int mix355 = mix305 ^ mix322 ^ mix321;
        int mix356 = mix311 ^ mix319;
        int mix357 = mix244 & mix238;
        int mix358 = mix244 & mix233;
        int mix359 = mix201 ^ mix232;
        state.word65 = mix338 & mix266;
        int mix360 = ~mix156;
        state.word143 = mix345 ^ mix346 & mix360;
        state.word49 = mix342 ^ (mix156 | mix266 ^ mix338);
        state.word3 = mix360 & (mix273 ^ mix344);
        state.word60 = mix156 & ~mix338;
        int mix361 = mix338 & mix272;
        int mix362 = mix69 ^ mix361;
        state.word90 = mix347 ^ mix362 & mix156;
        state.word126 = mix362 ^ mix348;
        state.word146 = mix268 ^ mix338 & mix271 ^ mix348;
        state.word168 = (mix156 | mix344 ^ mix264) ^ (mix338 & mix265 ^ mix264);
        // The local word14 holds the value read earlier, so the new word14 XORs in its old value.
        state.word14 = mix73 & (mix310 ^ ~mix302 & mix338) ^ (mix315 ^ ~mix309 & mix338) ^ word14;
        state.word17 = (mix156 | mix275 ^ ~mix270 & mix338) ^ (mix268 ^ mix361);
        state.word8 = mix264 ^ mix346 ^ mix343;
        state.word105 = mix353 ^ mix349 ^ (mix306 ^ ~mix354 & mix338) & mix73 ^ word105;
        // word44 is assigned first and word160 then gets its bitwise complement; word76 is read
        // here only.
        state.word160 = ~(state.word44 = ~mix355 & mix338 ^ mix352 ^ mix73 & ~(mix338 & mix351 ^ mix339) ^ state.word76);
        state.word167 = ~(state.word122 = mix73 & ~(mix356 ^ ~mix312 & mix338) ^ (mix352 ^ (mix320 | mix338)) ^ mix210);
        int mix363 = mix286 ^ mix282;
        int mix364 = mix240 ^ mix252;
        int mix365 = mix236 ^ mix244 & mix251;
        int mix366 = mix234 ^ mix244 & mix239;
        int mix367 = mix237 ^ mix244 & mix250;
        state.word52 = mix270 ^ mix338 ^ mix340;
        int mix368 = mix247 ^ mix357;
        int mix369 = mix253 ^ mix358;
        int mix370 = state.word147;
        int mix371 = mix350 ^ mix244 & mix249;
        int mix372 = mix359 ^ mix244 & mix248;
        int mix373 = mix284 | mix57 ^ (mix276 ^ mix330) & mix213;
        int mix374 = mix56 & mix283;
        int mix375 = mix374 & mix213;
        int mix376 = state.word27;
        int mix377 = mix376 ^ mix276 & ~word0 ^ mix285 ^ (mix62 | mix284 ^ mix276 & mix370 ^ mix288) ^ mix41;
        state.word51 = mix377;
        int mix378 = ~mix199;
        int mix379 = (word104 ^ mix276 & ~state.word73) & mix290;
        int mix380 = mix276 & ~state.word130;
        int mix381 = state.word57 ^ mix380 ^ mix327;
        int mix382 = state.word55 ^ (mix363 ^ mix381 & ~mix62);
        state.word55 = mix382;
        // Each of these three lines stores a value and its complement: word124 and word174, word64
        // and word82, word86 and word178.
        state.word174 = ~(state.word124 = mix365 ^ ~mix371 & mix382 ^ word124);
        state.word82 = ~(state.word64 = mix382 & mix364 ^ mix367 ^ mix284);
        state.word178 = ~(state.word86 = ~mix369 & mix382 ^ mix366 ^ state.word86);
        // word10 takes its old value, kept in the local word10, XORed with the new terms.
        state.word10 = mix382 & mix372 ^ mix368 ^ word10;
        int mix383 = state.word85 = mix276 ^ mix56 ^ mix332;
        int mix384 = mix57 | mix276;
        int mix385 = mix56 & ~mix384;
        int mix386 = mix58 ^ (mix57 ^ mix385) & mix213 ^ mix329;
        int mix387 = (mix57 ^ (mix291 ^ mix385) & mix210 ^ mix373 | mix214)
                ^ (mix331 ^ mix385 ^ (mix56 & mix384 ^ mix384 | mix210) ^ (mix384 ^ mix292) & mix293) ^ mix16;
        state.word5 = mix387;
        int mix388 = ~mix65;
        int mix389 = mix387 & mix378;
        state.word18 = mix389;
        int mix390 = mix377 & mix378;
        state.word166 = mix389 ^ mix390;
        state.word48 = mix389 ^ mix377;
        int mix391 = mix387 & mix388;
        int mix392 = mix76 ^ mix391;
        int mix393 = ~mix76;
        int mix394 = mix387 ^ mix76;
        int mix395 = mix65 | mix394;
        int mix396 = mix377 & mix387;
        state.word0 = mix396;
        int mix397 = mix377 & mix389;
        int mix398 = ~(~mix389 & mix387) & mix377;
        int mix399 = ~mix387;
        int mix400 = mix377 & mix399;
        // word154 was read into mix29 at the start; its new value depends on mix65 and mix387.
        int mix401 = state.word154 = mix394 ^ (mix65 | mix387);
        int mix402 = mix76 | mix387;
        int mix403 = mix65 | mix402;
        int mix404 = mix402 & mix393;
        int mix405 = state.word72 = mix65 | mix404;
        int mix406 = mix199 | mix387;
        state.word163 = mix406 ^ mix377;
        int mix407 = ~mix406 & mix377;
        state.word181 = mix199 ^ mix407;
        state.word183 = mix407;
        state.word141 = mix264 & ~(mix406 ^ mix390);
        state.word19 = mix389 ^ mix400;
        int mix408 = mix387 & mix76;
        int mix409 = mix76 & ~mix408;
        int mix410 = mix65 | mix409;
        int mix411 = state.word139 = mix408 ^ mix81;
        int mix412 = mix199 & mix399;
        state.word114 = mix412;
        int mix413 = mix377 & ~mix412;
        state.word162 = mix398 ^ mix412;
        state.word96 = mix412 ^ mix396;
        state.word142 = mix412 ^ mix397;
        int mix414 = mix412 | mix387;
        state.word180 = mix414 ^ mix397;
        state.word144 = mix264 & (mix414 ^ mix413);
        state.word125 = mix412 ^ mix413;
        state.word70 = mix389 ^ mix377 & mix412;
        state.word138 = mix412 ^ mix400;
        state.word157 = mix412 ^ mix377;
        state.word88 = mix199 ^ mix396;
        int mix415 = mix199 ^ mix387;
        state.word43 = mix199 ^ mix377 & mix415;
        state.word92 = mix415 ^ mix377;
        state.word179 = mix415 ^ mix400;
        int mix416 = mix76 & mix399;
        int mix417 = mix387 ^ mix65;
        int mix418 = mix384 & mix283;
        state.word99 = mix418;
        int mix419 = ~mix214;
        int mix420 = ((mix337 ^ (mix210 | mix418)) & mix293 ^ (mix276 ^ mix374 ^ mix336)) & mix419 ^ mix386 ^ state.word115;
        state.word115 = mix420;
        int mix421 = mix154 & ~mix420;
        state.word36 = mix421;
        state.word158 = mix154 ^ mix420;
        int mix422 = mix409 ^ mix395;
        int mix423 = mix203 & mix204;
        int mix424 = mix145 & mix147;
        // word153 and word118 share one value, and word36, word133 and word109 share mix421.
        int mix425 = state.word153 = mix420 | mix154;
        state.word133 = mix421;
        state.word118 = mix425;
        state.word109 = mix421;
        state.word35 = mix160 & ~((mix154 ^ mix421) & mix300);
        int mix426 = mix404 ^ mix403;
        int mix427 = mix409 ^ mix410;
        int mix428 = mix388 & mix394;
        int mix429 = (mix376 ^ mix276 & ~state.word78 ^ mix379 | mix62) ^ (mix278 ^ mix287) ^ mix25;
        state.word29 = mix429;
        int mix430 = ~mix429;
        int mix431 = mix151 & mix430;
        int mix432 = mix203 | mix145 ^ mix431;
        int mix433 = mix153 & mix430;
        int mix434 = mix153 ^ mix433;
        state.word156 = mix434;
        int mix435 = ~mix203;
        int mix436 = mix145 & (mix387 & mix393 & mix429 ^ mix427);
        int mix437 = mix203 & ~(mix74 ^ (mix429 | mix151));
        int mix438 = ~mix428;
        int mix439 = state.word137 = mix150 & mix430;
        int mix440 = mix145 ^ (mix429 | mix145);
        state.word148 = mix440 ^ mix434 & mix435 ^ mix254 & ~(mix440 ^ mix206);
        int mix441 = mix203 & ~(mix429 | mix74);
        // word13 is assigned inside the expression that sets word110.
        state.word110 = (state.word13 = mix439 ^ mix441) ^ mix254 & (mix150 ^ mix441);
        state.word78 = mix254 & ~(mix145 ^ mix441) ^ (mix423 ^ (state.word68 = mix151 ^ (mix429 | mix424)));
        int mix442 = mix149 ^ mix429;
        state.word127 = mix442;
        int mix443 = mix146 & mix430;
        int mix444 = mix153 ^ mix443;
        state.word98 = mix444;
        int mix445 = state.word73 = mix444 ^ mix432;
        int mix446 = state.word111 = mix417 ^ mix429 & mix392;
        state.word102 = (state.word69 = mix203 | mix429) ^ mix254 & (mix444 ^ mix206);
        state.word57 = mix446 ^ mix145 & ((mix429 | mix395) ^ mix416);
        state.word87 = mix426 ^ mix429 & mix438 ^ mix145 & ~(mix405 ^ mix429 & mix416);
        // word147 was read into mix370 before this write, so the new word51 used its old value.
        state.word184 = (state.word147 = mix401 ^ (mix416 ^ mix391) & mix429) ^ mix145 & ~(mix427 ^ mix422 & mix430);
        state.word182 = mix411 ^ ~(mix409 ^ mix428) & mix429 ^ mix436;
        state.word130 = (state.word104 = (mix150 ^ mix431) & mix435 ^ mix442) ^ mix254 & ~((mix149 ^ mix433) & mix435 ^ mix434);
        state.word27 = mix254 & ~((state.word175 = mix151 ^ (mix429 | mix149)) ^ mix437) ^ (mix440 & mix435 ^ mix442);
        state.word151 = mix445 ^ mix254 & ((mix74 ^ mix74 & mix430) & mix435 ^ mix429);
        state.word172 = mix254 & ~(mix433 & mix203) ^ (mix203 & ~mix443 ^ mix442);
        int mix447 = mix56 & (mix57 & mix283);
        state.word94 = mix447;
        // Innermost first: word74 is set, then word185 is built from it, then word23 is XORed with
        // word185.
        state.word23 = (state.word185 = (state.word74 = mix383 ^ (mix284 | mix447 ^ mix375)) ^ (mix418 ^ (mix284 | mix447 ^ mix277)) & mix419) ^ state.word23;
        // word91 was read into mix114 for word177 above and is replaced last with mix207.
        state.word91 = mix207;
    }
}
