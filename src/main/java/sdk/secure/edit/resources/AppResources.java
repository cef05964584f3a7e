package sdk.secure.edit.resources;

import com.norraren.huionenew.R;

/**
 * Resource tables of the secure-input SDK (com.soldatra.nbsdklibrary); each entry points at the
 * matching generated R value.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class LayoutRes {
        /** Holds the one SecureEditText that SecureEditTextFragment shows. */
        public static final int secure_edittext_frag_layout = R.layout.secure_edittext_frag_layout;

        private LayoutRes() {
        }
    }

    public static final class IdRes {
        public static final int edt_secure_edit_text_view = R.id.edt_secure_edit_text_view;

        private IdRes() {
        }
    }
}
