/*
 * One class serves many unrelated callback roles. kind records which constructor made an instance,
 * and target holds the object each role acts on. The context constructor builds an exit dialog
 * whose placeholder image shows only when the shared selection store is empty. The no-argument
 * constructor holds a header buffer that parseId3Metadata uses to peek successive ID3 tags, and
 * the two-argument one wraps any target. Other methods cast target to the type their role needs,
 * so calling one on an instance built for another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbun;
import com.video.videos.photo.slideshow.R;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewDialogHolder implements ByteArrayLoader.Converter,ValueHolder,StartListener,ReleaseCallback,ConnectionFailedListener,ListenerEvent,AdResponseSource,WriterAction,FailureListener,ViewNodeProcessor{
    public final int kind;
    /**
     * The dialog constructor leaves this null.
     */
    public Object target;
    public AlertDialog dialog;

    public ViewDialogHolder(final Context ctx, final ExitListener listener) {
        kind=12;
        // The shared store is created lazily, under the class lock, when no instance exists yet.
        if (SelectionStore.instance == null) {
            synchronized (SelectionStore.class) {
                if (SelectionStore.instance == null) {
                    SelectionStore.instance = new SelectionStore(0);
                }
            }
        }
        List list = (List) SelectionStore.instance.items;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_exit_preview, null);
        ImageView ivDefault = view.findViewById(R.id.iv_default);
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        // Adds an underline to the cancel text while keeping its existing paint flags.
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        builder.setView(view);
        // The default image stands for an empty selection and is hidden once any item is selected.
        if (list.size() > 0) {
            ivDefault.setVisibility(View.GONE);
        } else {
            ivDefault.setVisibility(View.VISIBLE);
        }
        // Cancel and exit get separate click actions, and only exit is handed the listener.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new ClickAction(this, 2));
        view.findViewById(R.id.btn_exit).setOnClickListener(new ListenerClickAction(this, listener, 1));
        // The dialog is created but not shown here.
        dialog=builder.create();
    }

    /**
     * Collects the root views of ad sessions whose view is attached, shown and not at zero alpha
     * anywhere up its parent chain. Each root is kept once and sorted by ascending depth, then
     * walked with target as the processor. With no registry, nothing is walked.
     */
    @Override
    public void collectVisibleViews(View view, JSONObject viewObject, NodeVisitor visitor, boolean isRoot, boolean recursive) {
        ArrayList<View> arrayList = new ArrayList<>();
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            Collection<AdSession> collection = registry.getSessions();
            int count = collection.size();
            // Capacity is twice the session count plus 3, so 4 sessions give 11.
            int capacity = (count + count) + 3;
            // An identity map deduplicates roots by reference rather than by equals.
            IdentityHashMap identityHashMap = new IdentityHashMap(capacity);
            sessions:
            for (AdSession session : collection) {
                View sessionView = session.getView();
                if (sessionView != null && sessionView.isAttachedToWindow() && sessionView.isShown()) {
                    // Skip the session if the view or any of its ancestors is fully transparent
                    View ancestor = sessionView;
                    while (ancestor != null) {
                        if (ancestor.getAlpha() == 0.0f) {
                            continue sessions;
                        }
                        ViewParent parent = ancestor.getParent();

                        // The walk stops at the first parent that is not a View, which is where
                        // the view hierarchy ends.
                        ancestor = parent instanceof View ? (View) parent : null;
                    }
                    View rootView = sessionView.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float z = ViewDepth.getZ(rootView);
                        // The scan runs back from the end, so a root with the same depth as
                        // existing ones goes after them and ties keep session order.
                        int index = arrayList.size();
                        // Keep the root views sorted by ascending depth
                        while (index > 0 && ViewDepth.getZ(arrayList.get(index - 1)) > z) {
                            index--;
                        }
                        arrayList.add(index, rootView);
                    }
                }
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ViewNodeProcessor processor = (ViewNodeProcessor) target;
            TreeWalker walker = (TreeWalker) visitor;
            walker.visitView(arrayList.get(i), processor, viewObject, recursive);
        }
    }

    /**
     * Returns a zero-bounds state whose noOutputDevice is true only when the mode is 1 and
     * OutputDeviceState.status is 1. Otherwise i stays 2, statusIndex is 1 and the flag is false.
     * A JSONException is logged, and the state is returned without the flag.
     */
    @Override
    public JSONObject getOutputDeviceStatus(
            View rootView) {

        JSONObject state = StateJson.ofBounds(0, 0, 0, 0);
        int i = 2;

        if (AudioOutputState.getMode() == 1)
            i = OutputDeviceState.status;
        int statusIndex = i - 1;
        if (i == 0) {
            throw null;
        }
        try {
            state.put("noOutputDevice", statusIndex == 0);
        } catch (JSONException e) {
            AdUtil.logError("Error with setting output device status", (Throwable) e);
        }
        return state;
    }

    @Override
    public void applyTo(ByteWriter byteWriter) {
        byteWriter.write((WritableItem)target);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Throwable th) {

    }

    /**
     * Under the connection's lock, clears the pending result and client, then wakes every thread
     * waiting on that lock so they see the cleared state.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        synchronized (((ClientConnection)target).lock) {
            ((ClientConnection)target).pendingResult = null;
            if (((ClientConnection)target).client != null) {
                ((ClientConnection)target).client = null;
            }
            ((ClientConnection)target).lock.notifyAll();
        }
    }

    /**
     * The service is fetched from target's provider on every call, and request.z is passed on to
     * loadResponse.
     */
    @Override
    public FutureResult getAdResponse(zzbun request) {
        return ((AdRequestService)((InstanceProvider)((AdServiceHolder)target).serviceProvider).get()).loadResponse(request.z);
    }

    @Override
    public void deliver(Object event) {
        // Kind 8 hands target to the listener as an ad size. Any other kind treats target as a
        // TaggedValue and forwards its value and tag.
        switch (kind){
            case 8:
                ((AdSizeListener) event).onAdSize((zzs) target);
                break;
            default:
                TaggedValue value =(TaggedValue) target;
                TaggedEventListener eventListener=(TaggedEventListener)event;
                eventListener.onEvent((EventSource)value.value, value.tag);
                break;
        }
    }

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * The holder argument is ignored, and it is target's task that is finished.
     */
    @Override
    public void release(Object holder) {
        ((ReleasableTask) target).finish();
    }
    /**
     * ByteBuffer.wrap does not copy, so later changes to bytes show in the buffer. This matches
     * the ByteBuffer data class reported above.
     */
    @Override
    public Object convert(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    public ViewDialogHolder(Object target, int kind){
        this.kind=kind;
        this.target=target;
    }

    public ViewDialogHolder(){
        kind=2;
        // The buffer is sized to exactly one ID3 header for parseId3Metadata.
        target=new ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH);
    }

    /**
     * Peeks back-to-back ID3 tags from the current position, decodes only the first one with
     * frameFilter and skips the rest. It consumes no input and leaves the peek position just past
     * all the tags. It returns null when no tag is found and needs the instance built by the
     * no-argument constructor.
     */
    public Metadata parseId3Metadata(
            ExtractorInput input, Id3Decoder.FramePredicate frameFilter)
            throws IOException {
        Metadata metadata = null;
        int totalSize = 0;
        while (true) {
            try {
                input.peekFully(((ParsableByteArray) target).getData(), 0, Id3Decoder.ID3_HEADER_LENGTH);
            } catch (EOFException e) {
                // End of input before a full header stops the scan, as does a header that does not
                // start with the ID3 tag id.
                break;
            }
            ((ParsableByteArray) target).setPosition(0);
            if (((ParsableByteArray) target).readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                break;
            }
            ((ParsableByteArray) target).skipBytes(3);
            int framesSize = ((ParsableByteArray) target).readSynchSafeInt();
            // For example, a frames size of 1000 with the 10-byte header gives a 1010-byte tag.
            int tagSize = Id3Decoder.ID3_HEADER_LENGTH + framesSize;
            if (metadata == null) {
                byte[] id3Data = new byte[tagSize];
                // The header already peeked is copied in, so the decoder gets the whole tag from
                // one array.
                System.arraycopy(((ParsableByteArray) target).getData(), 0, id3Data, 0, Id3Decoder.ID3_HEADER_LENGTH);
                input.peekFully(id3Data, Id3Decoder.ID3_HEADER_LENGTH, framesSize);
                metadata = new Id3Decoder(frameFilter).decode(id3Data, tagSize);
            } else {
                input.advancePeekPosition(framesSize);
            }
            totalSize += tagSize;
        }
        // Resetting and then advancing places the peek position at the starting point plus
        // totalSize, right after the last tag.
        input.resetPeekPosition();
        input.advancePeekPosition(totalSize);
        return metadata;
    }

    @Override
    public Object getValue() {
        return target;
    }

}
