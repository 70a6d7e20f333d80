/*
 * Main screen that shows stories for a vocabulary word. onCreate binds the layout, wires the list
 * adapter and the two buttons to the lazily resolved view model, starts a lifecycle collection
 * coroutine and then reads a deep link; onNewIntent reads later links the same way. A link whose
 * query names a new word, or the same word while no chunks are loaded, cancels the running reload,
 * resets the UI state and launches a new reload. render maps one UI state onto the bound views and
 * the adapter.
 */
package com.lanvitor.ankientertainer.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import async.Launcher;
import async.MethodRef;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import compat.ViewLookup;

import databinding.MainBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import app.story.ChunkAdapter;
import app.story.EntertainerUiState;
import app.story.MainActionClickListener;
import app.story.MainActivityProvider;
import app.story.ReloadStoriesCoroutine;
import app.story.StartCollectingOnLifecycle;
import app.story.StoryRepository;

import text.ActivityCallback;
import kotlin.text.StringsKt;

import viewmodels.LazyViewModel;

public final class MainActivity extends AppCompatActivity {
   public static final int DEFAULT_INDEX;
   public final LazyViewModel viewModel;
   public ChunkAdapter chunkAdapter;
   public MainBinding binding;

   static {
      DEFAULT_INDEX = 0;
   }

   /**
    * The view model is not resolved here; LazyViewModel keeps the model class plus three
    * producers, indices 0, 1 and 2 supplying the factory, the store and the creation extras, and
    * the model is obtained later through getValue.
    */
   public MainActivity() {
      MainActivityProvider factoryProducer = new MainActivityProvider(this, 0);
      KClass modelClass = Reflection.getOrCreateKotlinClass(StoryRepository.class);
      MainActivityProvider storeProducer = new MainActivityProvider(this, 1);
      MainActivityProvider extrasProducer = new MainActivityProvider(this, 2);
      LazyViewModel lazyModel = new LazyViewModel(0);
      lazyModel.modelClass = modelClass;
      lazyModel.storeProducer = storeProducer;
      lazyModel.factoryProducer = factoryProducer;
      lazyModel.extrasProducer = extrasProducer;
      this.viewModel = lazyModel;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Inflated without a parent so the root can be handed to setContentView below.
      View view = this.getLayoutInflater().inflate(2131427356, null, false);
      // missingId is set to each ID just before it is looked up, so if any lookup returns null the
      // exception at the end names that first missing child view.
      int missingId = 2131230822;
      RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(view, 2131230822);
      if (recycler != null) {
         missingId = 2131230936;
         TextView firstText = (TextView) ViewLookup.findChildViewById(view, 2131230936);
         if (firstText != null) {
            missingId = 2131231063;
            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(view, 2131231063);
            if (progressBar != null) {
               missingId = 2131231071;
               MaterialButton tapButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131231071);
               if (tapButton != null) {
                  missingId = 2131231133;
                  TextView secondText = (TextView) ViewLookup.findChildViewById(view, 2131231133);
                  if (secondText != null) {
                     missingId = 2131231135;
                     MaterialButton waitButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131231135);
                     if (waitButton != null) {
                        missingId = 2131231174;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(view, 2131231174);
                        if (toolbar != null) {
                           missingId = 2131231201;
                           TextView thirdText = (TextView) ViewLookup.findChildViewById(view, 2131231201);
                           if (thirdText != null) {
                              // The root of this layout is the coordinator layout itself, and it
                              // becomes the binding's root view.
                              CoordinatorLayout layout = (CoordinatorLayout) view;
                              this.binding = new MainBinding(layout, recycler, firstText, progressBar, tapButton,
                                    secondText, waitButton, toolbar, thirdText);
                              this.setContentView(layout);
                              MainBinding mainBinding = this.binding;
                              // binding was assigned just above, so this check and the matching
                              // ones below do not fire on this path.
                              if (mainBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              this.setSupportActionBar(mainBinding.toolbar);
                              // Each card's like action goes to the view model's toggleLike
                              // through a method reference; the second argument is a callback
                              // bound to this activity.
                              this.chunkAdapter = new ChunkAdapter(new MethodRef(1, (StoryRepository) this.viewModel.getValue(),
                                    StoryRepository.class, "toggleLike", "toggleLike(Ljava/lang/String;)V", 0, 1),
                                    new ActivityCallback(2, this));
                              mainBinding = this.binding;
                              if (mainBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              // The list scrolls vertically, the default orientation of
                              // LinearLayoutManager.
                              mainBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
                              mainBinding = this.binding;
                              if (mainBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              ChunkAdapter adapter = this.chunkAdapter;
                              if (adapter == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("chunkAdapter");
                                 throw null;
                              }

                              mainBinding.recycler.setAdapter(adapter);
                              mainBinding = this.binding;
                              if (mainBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              // Both buttons use the same listener class; index 0 marks the tap
                              // button and index 1, below, the wait button.
                              MainActionClickListener tapListener = new MainActionClickListener(this, 0);
                              mainBinding.tapButton.setOnClickListener(tapListener);
                              mainBinding = this.binding;
                              if (mainBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              MainActionClickListener waitListener = new MainActionClickListener(this, 1);
                              mainBinding.waitButton.setOnClickListener(waitListener);
                              // Starts a coroutine through the launcher that runs
                              // StartCollectingOnLifecycle for this activity; it is launched only
                              // after every view and listener above is wired.
                              Launcher.launch(Q_2.e(this), null, null, (scope, continuation) -> StartCollectingOnLifecycle.StartCollectingOnLifecycle(this, continuation), 3);
                              // A link that launched the activity is read once here, after the
                              // views and view model are in place; links arriving later come
                              // through onNewIntent.
                              this.handleDeepLink(this.getIntent());
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup above returned null; the resource name of the ID being looked
      // up goes into the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      // Adds one item with ID 1 in group 0 with no ordering; setShowAsAction(0) is
      // SHOW_AS_ACTION_NEVER, so it appears only in the overflow menu.
      menu.add(0, 1, 0, 2131689499).setShowAsAction(0);
      return true;
   }

   @Override
   public final void onNewIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.onNewIntent(intent);
      // Stored so that later getIntent calls return this newest intent instead of the one that
      // started the activity.
      this.setIntent(intent);
      this.handleDeepLink(intent);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // ID 1 is the item added in onCreateOptionsMenu; selecting it opens the settings screen.
      if(item.getItemId() == 1) {
         this.startActivity(new Intent(this, SettingsActivity.class));
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   // Reads the query from links like ankientapi://x-callback-url?q=..., .../q/<query> or .../q=<query>
   public final void handleDeepLink(Intent intent) {
      Uri data;
      // A null intent or an intent without data leads to no query and no reload.
      if(intent != null) {
         data = intent.getData();
      } else {
         data = null;
      }

      String query;
      // Every rejecting branch sets query to null; break found leaves the block early once a
      // non-blank q parameter is found, skipping the path forms.
      found: {
         if(data != null) {
            String scheme = data.getScheme();
            if(scheme != null && scheme.equalsIgnoreCase("ankientapi")) {
               String host = data.getHost();
               if(host != null && host.equalsIgnoreCase("x-callback-url")) {
                  query = data.getQueryParameter("q");
                  // A missing or blank q parameter falls through to the two path forms below.
                  if(query != null) {
                     if(StringsKt.isBlank(query)) {
                        query = null;
                     }

                     if(query != null) {
                        break found;
                     }
                  }

                  List<String> segments = data.getPathSegments();
                  // For .../q/hello the segments are [q, hello], giving hello; the first segment
                  // must be exactly lowercase q, and segments after the second are ignored.
                  if(segments.size() >= 2 && StringsKt.equals(segments.get(0), "q", false)) {
                     String segment = segments.get(1);
                     Intrinsics.checkNotNull(segment);
                     query = StringsKt.isBlank(segment) ? null : segment;
                  } else if(segments.size() == 1) {
                     String segment = segments.get(0);
                     Intrinsics.checkNotNull(segment);
                     if(StringsKt.startsWith(segment, "q=", true)) {
                        query = segment.substring(2);
                        Intrinsics.checkNotNullExpressionValue(query, "substring(...)");
                        if(StringsKt.isBlank(query)) {
                           query = null;
                        }
                     } else {
                        query = null;
                     }
                  } else {
                     query = null;
                  }
               } else {
                  query = null;
               }
            } else {
               query = null;
            }
         } else {
            query = null;
         }
      }

      if(query != null) {
         StoryRepository model = (StoryRepository) this.viewModel.getValue();
         // Surrounding whitespace is trimmed before comparing, so " hello " and "hello" count as
         // the same word.
         String trimmed = StringsKt.trim(query).toString();
         if(trimmed.length() != 0) {
            MutableStateFlow state = model.uiState;
            // A reload starts only when the word differs from the current one or the current state
            // holds no chunks; repeating a link for a word whose chunks are loaded does nothing.
            if(!Intrinsics.areEqual(((EntertainerUiState) state.getValue()).vocab, trimmed)
                  || ((EntertainerUiState) state.getValue()).chunks.isEmpty()) {
               // Cancellation is requested for any earlier reload job before the state is replaced
               // and the new reload is launched.
               Job reloadJob = model.job;
               if(reloadJob != null) {
                  reloadJob.cancel(null);
               }

               // The state is replaced by a fresh one for the trimmed word before the reload
               // coroutine is launched.
               state.setValue(new EntertainerUiState(trimmed, 14));
               Launcher.launch(Q_2.g(model), null, null, (scope, continuation) -> new ReloadStoriesCoroutine(model, trimmed).invoke(continuation), 3);
               return;
            }
         }
      }

   }

   // Shows one state of the view model: the word, the status, the progress, the cards and the buttons.
   public final void render(EntertainerUiState state) {
      // A null word shows as an empty string.
      this.binding.wordText.setText(state.vocab == null ? "" : state.vocab);
      this.binding.statusText.setText(state.statusMessage);
      this.binding.progress.setVisibility(state.loading ? View.VISIBLE : View.GONE);
      // The empty message is visible only when there are no chunks and no load is running, so it
      // stays hidden while loading.
      this.binding.emptyText.setVisibility(state.chunks.isEmpty() && !state.loading ? View.VISIBLE : View.GONE);
      // The new chunk list is handed to the adapter's list differ.
      this.chunkAdapter.differ.submitList(state.chunks);
      // The tap button needs a word; the wait button is enabled only while loading.
      this.binding.tapButton.setEnabled(state.vocab != null);
      this.binding.waitButton.setEnabled(state.loading);
   }
}
