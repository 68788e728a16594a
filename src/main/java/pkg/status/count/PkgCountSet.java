/*
 * Tracks a set of packages, each paired with a PMSPkgStatus, and answers whether any package of a
 * given subtype is present or still WAIT. Pairs are keyed by package alone, so the first pair
 * added for a package stays and later adds of that package are dropped. Status is changed in place
 * by markError and markFinished. The has and is-waiting methods loop over the set by package
 * subtype, and getPkgs returns a fresh set of the packages. Every loop holds the set's lock.
 */
package pkg.status.count;

import com.baidu.swan.pms.model.PMSPkgStatus;

import swan.pms.model.PmsBaseInfo;
import swan.pms.model.PmsExtension;
import swan.pms.model.PmsFramework;
import swan.pms.model.PmsMainPackage;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSoLib;
import swan.pms.model.PmsSubPackage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class PkgCountSet {
    /**
     * Synchronized wrapper around a HashSet: single calls lock themselves, but iterating the
     * wrapper needs the caller to hold its lock, which is why each loop below synchronizes on this
     * field.
     */
    public Set<PkgPair> mPkgPairSet;

    /**
     * A package plus its current status; the status is mutable and is rewritten while the pair
     * stays in the set.
     */
    public static class PkgPair {
        public PmsBaseInfo mPkg;
        public PMSPkgStatus mStatus;

        public PkgPair(PmsBaseInfo pkg, PMSPkgStatus status) {
            mPkg = pkg;
            mStatus = status;
        }

        public PmsBaseInfo getPkg() {
            return mPkg;
        }

        public PMSPkgStatus getStatus() {
            return mStatus;
        }

        // Pairs are equal when they hold equal packages, whatever their status
        @Override
                public boolean equals(Object obj) {
            // Object.equals is an identity check here, so a pair always equals itself without
            // touching mPkg.
            if (super.equals(obj)) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (obj instanceof PkgPair) {
                PkgPair pkgPair = (PkgPair) obj;
                return mPkg.equals(pkgPair.mPkg);
            } else {
                return false;
            }
        }

        @Override
                public int hashCode() {
            // The hash comes from the package only, matching equals, so changing mStatus in place
            // never moves a pair to another bucket or hides it from lookups.
            return Objects.hash(mPkg);
        }

        @Override
                public String toString() {
            return "PkgPair{" +
                    "mPkg=" + mPkg +
                    ", mStatus=" + mStatus +
                    '}';
        }
    }

    public PkgCountSet() {
        mPkgPairSet = Collections.synchronizedSet(new HashSet<PkgPair>());
    }

    public void addPkg(PmsBaseInfo pkg, PMSPkgStatus status) {
        // If an equal package is already present, HashSet.add keeps the existing pair and drops
        // this one. For example, adding (p, FINISH) after (p, WAIT) leaves p at WAIT; use
        // markFinished to change it.
        mPkgPairSet.add(new PkgPair(pkg, status));
    }

    public void addPair(PkgPair pkgPair) {
        mPkgPairSet.add(pkgPair);
    }

    public boolean hasPluginPkg() {
        // Null pairs can enter only through addPair and are skipped; an empty set gives false.
        synchronized (mPkgPairSet) {
            for (PkgPair pair : mPkgPairSet) {
                if (pair != null && pair.mPkg instanceof PmsPlugin) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasMainPkg() {
        synchronized (mPkgPairSet) {
            for (PkgPair pair : mPkgPairSet) {
                if (pair != null && pair.mPkg instanceof PmsMainPackage) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasFrameworkPkg() {
        synchronized (mPkgPairSet) {
            for (PkgPair pair : mPkgPairSet) {
                if (pair != null && pair.mPkg instanceof PmsFramework) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasExtensionPkg() {
        synchronized (mPkgPairSet) {
            for (PkgPair pair : mPkgPairSet) {
                if (pair != null && pair.mPkg instanceof PmsExtension) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasSoLibPkg() {
        synchronized (mPkgPairSet) {
            for (PkgPair pair : mPkgPairSet) {
                if (pair != null && pair.mPkg instanceof PmsSoLib) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasSubPkg() {
        synchronized (mPkgPairSet) {
            for (PkgPair pair : mPkgPairSet) {
                if (pair != null && pair.mPkg instanceof PmsSubPackage) {
                    return true;
                }
            }
        }
        return false;
    }

    public void markError(PmsBaseInfo pkg) {
        // Holding this as well as the set means a status change cannot run while getPkgs, which
        // also locks this, is taking its snapshot.
        synchronized (this) {
            if (pkg == null) {
                return;
            }
            synchronized (mPkgPairSet) {
                for (PkgPair pair : mPkgPairSet) {
                    // Stops at the first match; since equal packages cannot coexist in the set,
                    // that is the only one. A package not in the set changes nothing.
                    if (pair != null && pair.mPkg.equals(pkg)) {
                        pair.mStatus = PMSPkgStatus.ERROR;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same lookup and locking as markError, but sets FINISH.
     */
    public void markFinished(PmsBaseInfo pkg) {
        synchronized (this) {
            if (pkg == null) {
                return;
            }
            synchronized (mPkgPairSet) {
                for (PkgPair pair : mPkgPairSet) {
                    if (pair != null && pair.mPkg.equals(pkg)) {
                        pair.mStatus = PMSPkgStatus.FINISH;
                        break;
                    }
                }
            }
        }
    }

    public boolean isPluginWaiting() {
        synchronized (mPkgPairSet) {
                        for (PkgPair pair : mPkgPairSet) {
                // True only when at least one plugin pair is still WAIT; plugins in ERROR or
                // FINISH, or no plugins at all, give false.
                if (pair != null && (pair.mPkg instanceof PmsPlugin) && pair.mStatus == PMSPkgStatus.WAIT) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isMainWaiting() {
        synchronized (mPkgPairSet) {
                        for (PkgPair pair : mPkgPairSet) {
                if (pair != null && (pair.mPkg instanceof PmsMainPackage) && pair.mStatus == PMSPkgStatus.WAIT) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isFrameworkWaiting() {
        synchronized (mPkgPairSet) {
                        for (PkgPair pair : mPkgPairSet) {
                if (pair != null && (pair.mPkg instanceof PmsFramework) && pair.mStatus == PMSPkgStatus.WAIT) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isExtensionWaiting() {
        synchronized (mPkgPairSet) {
                        for (PkgPair pair : mPkgPairSet) {
                if (pair != null && (pair.mPkg instanceof PmsExtension) && pair.mStatus == PMSPkgStatus.WAIT) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isSubPkgWaiting() {
        synchronized (mPkgPairSet) {
                        for (PkgPair pair : mPkgPairSet) {
                if (pair != null && (pair.mPkg instanceof PmsSubPackage) && pair.mStatus == PMSPkgStatus.WAIT) {
                    return true;
                }
            }
            return false;
        }
    }

    public Set<PmsBaseInfo> getPkgs() {
        synchronized (this) {
            // Builds a new set, so callers may change the result without touching the tracked
            // pairs; null pairs and pairs with a null package are left out.
            Set<PmsBaseInfo> pkgs = new HashSet<>();
            // Iterate over a snapshot of the pairs
            PkgCountSet.PkgPair[] tmpPkgPairArr = mPkgPairSet.toArray(new PkgCountSet.PkgPair[0]);
                        for (PkgCountSet.PkgPair pair : tmpPkgPairArr) {
                if (pair != null) {
                    if (pair.mPkg != null) {
                        pkgs.add(pair.mPkg);
                    }
                }
            }
            return pkgs;
        }
    }

    public boolean isEmpty() {
        return mPkgPairSet.isEmpty();
    }

    public int getCount() {
        // Counts distinct packages, since duplicates were dropped on add; a single null pair from
        // addPair counts as one.
        return mPkgPairSet.size();
    }

    @Override
        public String toString() {
        return "PMSPkgCountSet{" +
                "mPkgPairSet(" +
                mPkgPairSet.size() +
                ")=" +
                mPkgPairSet +
                '}';
    }
}
