/*
 * Builds a RoomRepository for Toothpick by fetching its Cache and AppDatabase from the scope it is
 * given. Every annotation check returns false, so the repository is tied to no scope or singleton,
 * and createInstance constructs a new one on each call.
 */
package com.nornetec.livevideocall.repository.db;

import com.nornetec.livevideocall.repository.cache.Cache;

import toothpick.Factory;
import toothpick.Scope;

public final class RoomRepository__Factory implements Factory<RoomRepository> {
  @Override
  public RoomRepository createInstance(Scope scope) {
    // The target scope is the caller's own scope, so both dependencies resolve there.
    Scope targetScope = getTargetScope(scope);
    Cache cache = targetScope.getInstance(Cache.class);
    AppDatabase appDatabase = targetScope.getInstance(AppDatabase.class);
    return new RoomRepository(cache, appDatabase);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
