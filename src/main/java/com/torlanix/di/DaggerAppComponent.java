/*
 * Implements AppComponent. The builder checks that an Application was supplied, then build returns
 * a component whose inject gives TorlaNixApp a dispatching Android injector.
 */
package com.torlanix.di;

import android.app.Application;

import com.torlanix.TorlaNixApp;

import dagger.internal.Preconditions;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

// dagger2-generated class
public final class DaggerAppComponent implements AppComponent {

	private DaggerAppComponent() {

	}

	@Override
	public final void inject(TorlaNixApp app) {
		// Because the map is empty, the injector holds no per-class injector factories.
		Map map = Collections.emptyMap();
		app.dispatchingAndroidInjector =
				DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);

	}

	public static final class DaggerAppComponentBuilder implements AppComponentBuilder {
		private Application application;

		private DaggerAppComponentBuilder() {}

		public DaggerAppComponentBuilder(byte ignored) {
			this();
		}

		@Override
		public final AppComponent build() {
			// build fails fast with IllegalStateException if setApplication was never called. A
			// null argument to setApplication is rejected earlier by checkNotNull.
			if (application == null) {
				throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
			}
			return new DaggerAppComponent();
		}

		@Override
		public final AppComponentBuilder setApplication(Application application) {
			this.application = Preconditions.checkNotNull(application);
			return this;
		}
	}
}
