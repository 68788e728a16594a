package app.core;

import app.session.SessionController;
import dorrario.messages.DorrarioModels;
import dorrario.request.BaseRequest;

/**
 * The downgrade state of the host's encrypted session: when the server answers with the recovery
 * mark, requests go plain for a while, as many times in a row as the session allows.
 */
public final class DowngradeManager {
    private static final DowngradeManager INSTANCE = new DowngradeManager();

    private DowngradeManager() {
    }

    public static DowngradeManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the handler of the session the host's requests use
     */
    public DowngradeHandler getDowngradeHandler() {
        return new DowngradeHandler(SessionController.getInstance().getSession(BaseRequest.hostAppKey()));
    }

    /**
     * Counts a session's recoveries (its downgrades) and sets its state.
     */
    public static final class DowngradeHandler {
        private final DorrarioModels.UploadSession session;

        DowngradeHandler(DorrarioModels.UploadSession session) {
            this.session = session;
        }

        public void setDowngradeState(int state) {
            session.setState(state);
        }

        public boolean canRecover() {
            return session.canDowngrade();
        }

        public void countRecovery() {
            session.downgrade();
        }

        public void resetRecoveryCount() {
            session.resetDowngrade();
        }
    }
}
