/*
 * Concrete database that supplies the open delegate, invalidation tracker and migration metadata
 * the base class asks for, and hands out one lazily created hanzi DAO.
 */
package com.lanvitor.ankientertainer.data.hanzi;

import kotlin.jvm.internal.Reflection;

import app.hanzi.HanziDao;
import app.hanzi.HanziDatabaseOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import persistence.TableTracker;

import providers.IndexedProvider;

import storage.OpenDelegate;

public final class HanziMetadataDatabase_Impl extends HanziMetadataDatabase {
   public final Lazy hanziDao$delegate;

   public HanziMetadataDatabase_Impl() {
      IndexedProvider daoProvider = new IndexedProvider(1, this);
      // The provider runs on the first getHanziDao call; later calls return that same instance
      // from the lazy holder.
      this.hanziDao$delegate = LazyKt.lazy(daoProvider);
   }

   @Override
   public final OpenDelegate createOpenDelegate() {
      return new HanziDatabaseOpenDelegate(this);
   }

   @Override
   public final TableTracker createInvalidationTracker() {
      LinkedHashMap shadowTables = new LinkedHashMap<>();
      LinkedHashMap viewTables = new LinkedHashMap<>();
      // Changes are tracked for these six table names; the shadow-table and view maps are empty.
      return new TableTracker(this, shadowTables, viewTables, "hanzi", "greedy_composition", "variant",
            "simplification", "mnemonic", "dataset_metadata");
   }

   @Override
   public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      // No automatic migrations are declared, so an empty list is returned whatever specs are
      // passed in.
      return new ArrayList<>();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecClasses() {
      return new LinkedHashSet<>();
   }

   @Override
   public final LinkedHashMap getRequiredTypeConverterClasses() {
      LinkedHashMap converters = new LinkedHashMap<>();
      // HanziDao is registered with an empty converter list, meaning it needs no type converters.
      converters.put(Reflection.getOrCreateKotlinClass(HanziDao.class), EmptyList.INSTANCE);
      return converters;
   }

   @Override
   public final HanziDao getHanziDao() {
      return (HanziDao) this.hanziDao$delegate.getValue();
   }
}
