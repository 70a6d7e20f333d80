/*
 * Shows a list of TextChunk items in two layouts: a chunk with an image asset gets a poster card,
 * and any other chunk gets a text card with a like button. Item count, view type and binding all
 * read the list in differ's f field, so they stay consistent with each other. The constructor
 * builds differ with a two-thread background executor. e() inflates the layout for the type that
 * c() returns, d() then fills it, and clicks go to onToggleLike for text cards or to onOpenPoster
 * for posters.
 */
package app.story;

import F1.b0_2;

import D1.h_2;
import D1.r_2;

import app.binding.ChunkItemBinding;
import app.wrapper.PosterItemBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k0.G_2;
import k0.L_2;
import k0.c_2;
import k0.d_2;
import k0.f_2;
import k0.k0_2;

import W1.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class ChunkAdapter extends L_2 {
    /**
     * Supplies the chunk list that a(), c() and d() index into; the constructor adds to its d list
     * a G_2 built from this adapter.
     */
    public final f_2 differ;
    /**
     * Passed to every text holder, whose like button hands it the chunk id.
     */
    public final b0_2 onToggleLike;
    /**
     * Passed to every poster holder; a tap on the card or the image hands it the asset path and
     * the chunk text.
     */
    public final r_2 onOpenPoster;

    public ChunkAdapter(b0_2 onToggleLike, r_2 onOpenPoster) {
        super();
        G_2 diffListener = new G_2(this);
        c_2 callback = new c_2(this);
        // Lazily creates the shared two-thread pool used for background diffing.
        synchronized (d_2.a) {
            // The null check and the assignment happen under one lock, so adapters built at the
            // same time on different threads do not each create a pool here.
            if (d_2.b == null) {
                d_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService workerExecutor = d_2.b;
        c_2 workerCfg = new c_2(workerExecutor);
        this.differ = new f_2(callback, workerCfg);
        this.differ.d.add(diffListener);
        this.onToggleLike = onToggleLike;
        this.onOpenPoster = onOpenPoster;
    }

    @Override
    public final int a() {
        return this.differ.f.size();
    }

    @Override
    public final int c(int position) {
        // Type 1 means poster and 0 means text, and e() switches on the same values, so a chunk is
        // shown as a poster exactly when imageAsset is non-null.
        if (((TextChunk) this.differ.f.get(position)).imageAsset != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void d(k0_2 holder, int position) {
        TextChunk chunk = (TextChunk) this.differ.f.get(position);
        boolean isPoster = holder instanceof PosterViewHolder;
        String empty = "";
        // A poster holder is bound only when the chunk has an image asset; c() picks the poster
        // type only in that case, so holders created by e() always pass this check.
        if (isPoster) {
            PosterViewHolder posterHolder = (PosterViewHolder) holder;
            String imageAsset = chunk.imageAsset;
            if (imageAsset != null) {
                PosterItemBinding binding = posterHolder.binding;
                ((TextView) binding.chunkText).setText(chunk.text);
                String modelLabel = chunk.modelName;
                String label = modelLabel != null ? modelLabel : empty;
                ((TextView) binding.modelLabel).setText(label);
                View card = (MaterialCardView) binding.root;
                // The bitmap is decoded for the screen's pixel width; BitmapLoader caches by path
                // and width, so rebinding the same poster on the same screen reuses the decoded
                // bitmap instead of reading the asset again.
                int targetW = card.getResources().getDisplayMetrics().widthPixels;
                Context context = card.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Bitmap bitmap = BitmapLoader.loadBitmap(targetW, context, imageAsset);
                ImageView img = (ImageView) binding.image;
                img.setImageBitmap(bitmap);
                // The card and the image share one action, so a tap on either opens the same
                // poster with this chunk's text.
                ToggleLikeAction onClick = new ToggleLikeAction(posterHolder, imageAsset, chunk);
                card.setOnClickListener(new ToggleLikeClickListener(onClick, 0));
                img.setOnClickListener(new ToggleLikeClickListener(onClick, 1));
                return;
            }
        } else if (holder instanceof TextChunkViewHolder) {
            TextChunkViewHolder chunkHolder = (TextChunkViewHolder) holder;
            ChunkItemBinding binding = chunkHolder.binding;
            ((TextView) binding.chunkText).setText(chunk.text);
            View likedBadge = (TextView) binding.likedBadge;
            boolean isLiked = chunk.isLiked;
            // 0 and 8 are View.VISIBLE and View.GONE, so the badge takes no space when the chunk
            // is not liked.
            likedBadge.setVisibility(isLiked ? 0 : 8);
            String modelLabel = chunk.modelName;
            String label = modelLabel != null ? modelLabel : empty;
            TextView modelView = (TextView) binding.modelLabel;
            modelView.setText(label);
            // The label is shown only when a model name exists and h_2.I0 returns false for it;
            // with no model name it is set to the empty string and hidden.
            modelView.setVisibility(modelLabel != null && !h_2.I0(modelLabel) ? 0 : 8);
            MaterialButton btn = (MaterialButton) binding.likeButton;
            // A chunk that is not likeable hides the button, and ClickActionListener also ignores
            // clicks for such chunks, so the two checks agree.
            btn.setVisibility(chunk.likeable ? 0 : 8);
            // The button text is one of two string resources chosen by isLiked, so it changes only
            // when the bound chunk's isLiked changes.
            btn.setText(((MaterialCardView) binding.root).getContext().getString(isLiked ? 2131689674 : 2131689538));
            btn.setOnClickListener(new ClickActionListener(chunk, 0, chunkHolder));
        }

    }

    @Override
    public final k0_2 e(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Poster layout: each required child is looked up in turn, and missingId always holds the
        // id being looked up, so the exception below names the first child that is absent.
        if (viewType == 1) {
            view = inflater.inflate(2131427379, parent, false);
            int missingId = 2131230976;
            TextView modelLabel = (TextView) k_2.r(view, missingId);
            if (modelLabel != null) {
                missingId = 2131231057;
                TextView caption = (TextView) k_2.r(view, missingId);
                if (caption != null) {
                    missingId = 2131231058;
                    ImageView thumb = (ImageView) k_2.r(view, missingId);
                    if (thumb != null) {
                        missingId = 2131231059;
                        TextView chunkText = (TextView) k_2.r(view, missingId);
                        if (chunkText != null) {
                            MaterialCardView fullBleed = (MaterialCardView) view;
                            PosterItemBinding binding = new PosterItemBinding(fullBleed, modelLabel, thumb, chunkText);
                            r_2 onOpenPoster = this.onOpenPoster;
                            return new PosterViewHolder(binding, onOpenPoster);
                        }
                    }
                }
            }

            // Reached when any lookup returns null; getResourceName turns the id into a readable
            // name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // Text layout: the same step-by-step lookup, after which the four views are copied
            // into a ChunkItemBinding field by field.
            View view2 = inflater.inflate(2131427377, parent, false);
            int missingId = 2131230821;
            TextView chunkText = (TextView) k_2.r(view2, missingId);
            if (chunkText != null) {
                missingId = 2131230941;
                MaterialButton likeBtn = (MaterialButton) k_2.r(view2, missingId);
                if (likeBtn != null) {
                    missingId = 2131230942;
                    TextView likedIndicator = (TextView) k_2.r(view2, missingId);
                    if (likedIndicator != null) {
                        missingId = 2131230976;
                        TextView modelLabel = (TextView) k_2.r(view2, missingId);
                        if (modelLabel != null) {
                            MaterialCardView root = (MaterialCardView) view2;
                            ChunkItemBinding textBinding = new ChunkItemBinding(0);
                            textBinding.root = root;
                            textBinding.chunkText = chunkText;
                            textBinding.likeButton = likeBtn;
                            textBinding.likedBadge = likedIndicator;
                            textBinding.modelLabel = modelLabel;
                            b0_2 onToggleLike = this.onToggleLike;
                            return new TextChunkViewHolder(textBinding, onToggleLike);
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
        }
    }

}
