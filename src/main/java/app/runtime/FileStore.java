package app.runtime;

import java.io.File;

/**
 * A toggleable feature backed by a file, exposing references and database objects of the given
 * types.
 */
public interface FileStore<ReferencesT, DataBaseT> extends Toggleable {

  File getFile();

  ReferencesT getReferences();

  DataBaseT getDatabase();
}
