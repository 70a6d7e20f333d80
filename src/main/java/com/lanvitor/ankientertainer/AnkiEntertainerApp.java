/*
 * Sets up process-wide state when the application starts. If the shared delegate mode is not
 * already -1, it is reset to -1 and reapplied to each registered delegate that is still reachable.
 * Then the app container, background handler, dictionary client and template renderer are created
 * in that order. The renderer is built from the client field, so the client has to be assigned
 * before it.
 */
package com.lanvitor.ankientertainer;

import activity.ActivityDelegate;
import activity.ActivityDelegateImpl;

import android.app.Application;

import androidx.collection.ArraySet;
import java.util.Iterator;

import com.lanvitor.ankientertainer.data.hanzi.HanziMetadataDatabase;

import container.AppContainer;

import kotlin.jvm.internal.Intrinsics;

import app.hanzi.DictionaryClient;
import app.hanzi.TemplateRenderer;

import java.lang.ref.WeakReference;

import providers.IndexedProvider;

import app.wrapper.MultiHandler;

public final class AnkiEntertainerApp extends Application {

   public MultiHandler backgroundScope;
   public DictionaryClient hanziMetadataRepository;
   public HanziMetadataDatabase database;
   public TemplateRenderer hanziLookupStore;
   public AppContainer appContainer;

   public AnkiEntertainerApp() {
   }

   @Override
   public final void onCreate() {
      super.onCreate();

      // Reset the mode and reapply it to every live delegate
      if (ActivityDelegate.mode != -1) {
         ActivityDelegate.mode = -1;
         Object lock = ActivityDelegate.lock;
         // The delegate set is walked while holding the shared lock, so code that changes the set
         // under the same lock cannot interleave with the walk.
         synchronized (lock) {
            ArraySet delegates = ActivityDelegate.delegates;
            Iterator iterator = delegates.iterator();
            while (iterator.hasNext()) {
               // Entries are weak references; a delegate that has already been collected yields
               // null and is skipped.
               ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
               if (delegate != null) {
                  ((ActivityDelegateImpl) delegate).applyMode(true);
               }
            }
         }
      }

      this.appContainer = new AppContainer(this);
      this.backgroundScope = new MultiHandler(26, this);
      IndexedProvider provider = new IndexedProvider(0, this);
      this.hanziMetadataRepository = new DictionaryClient(provider);
      // Reading the static field makes sure the class is initialized
      Object shared = TemplateRenderer.shared;
      DictionaryClient repository = this.hanziMetadataRepository;
      // Cannot be null right after assignment; throw null ends the path only if
      // throwUninitializedPropertyAccessException returns.
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("hanziMetadataRepository");
         throw null;
      }

      this.hanziLookupStore = new TemplateRenderer(repository);
   }
}
