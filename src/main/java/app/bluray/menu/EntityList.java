/*
 * Raw, untyped ArrayList; the private constructor fills it from a given collection.
 */
package app.bluray.menu;

import java.util.ArrayList;
import java.util.Collection;

public final class EntityList extends ArrayList {
	private static final long serialVersionUID = 1L;

	public EntityList() {
	}

	private EntityList(Collection collection) {
		super(collection);
	}
}
