package app.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import timber.log.Timber;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

/**
 * Wraps AccountManager user data. Every value is stored as a string under a fixed key, and
 * booleans are stored as "true" or "false".
 */
@SuppressWarnings("deprecation")
public class AccountHelper {

    /**
     * Static, so every instance shares the value set by the most recent constructor. It is null
     * until one has run.
     */
    private static String ACCOUNT_TYPE;
    private final AccountManager accountManager;
    private Activity activity;

    /**
     * Returns true if we need to sync, based on account info
     *
     * @param account to check
     * @return boolean if it's date is not the same
     */
    public boolean needsSync(Account account) {
        String updatedAt = getRemoteUpdatedAt(account);
        String localDateTime = getLocalUpdatedAt(account);

        // Plain string comparison. A missing remote time always forces a sync, and a missing local
        // time forces one whenever a remote time exists.
        return updatedAt == null || !updatedAt.equals(localDateTime);
    }

    /**
     * Date, balance and boolean setters skip null or blank input and keep the old value. Token,
     * name and last name are written exactly as given.
     */
    public void saveProfile(Account account, ProfileResponse profileResponse) {
        setLocalUpdatedAt(account, profileResponse.getUpdatedAt());
        setToken(account, profileResponse.getToken());
        setBalance(account, profileResponse.getBalance());
        setReseller(account, profileResponse.isReseller());
        setLastName(account, profileResponse.getLastName());
        setName(account, profileResponse.getName());
        setResellerSystemEnabled(account, profileResponse.isResellerSystemEnabled());
        setResellerPrintSignatureInput(account, profileResponse.getPrintSignatureInput());
    }
    /**
     * Returns the account's lottery id
     *
     * @param account to check from
     * @return int lottery id
     */
    public int getLotteryId(Account account) {
        // Falls back to 1 when the value is missing or not a number. A null value also throws
        // NumberFormatException, which this catch covers.
        int lotteryId = 1;
        try {
            lotteryId = Integer.valueOf(
                    getUserData(account, "lottery_id"));
        } catch (IllegalArgumentException e) {
            Timber.e("account: %s, error: %s", account, e.getLocalizedMessage());
        }
        return lotteryId;
    }

    /**
     * Pick an account: returns the only account, or removes all accounts when there are several
     *
     * @return Account to pick
     */
    public Account pickAccount() {
        Account[] accounts = getAccounts();

        // Several accounts are treated as an invalid state. All of them are removed and null is
        // returned, as it is when there are none.
        if (accounts.length > 1) { // remove all accounts
            for (Account account : accounts) {
                removeAccount(account, activity, null, null);
            }
        } else if (accounts.length == 1) { // return account
            return accounts[0];
        }

        return null;
    }

    public String getFullName(Account account) {
        String name = getUserData(account, "name");
        String lastName = getUserData(account, "last_name");
        // Joins only the non-empty parts. "Ann" with "Lee" gives "Ann Lee", only "Lee" gives
        // "Lee", and neither gives "".
        if (name != null && !name.isEmpty()) {
            if (lastName != null && !lastName.isEmpty()) {
                return name + " " + lastName;
            } else {
                return name;
            }
        } else {
            if (lastName != null && !lastName.isEmpty()) {
                return lastName;
            } else {
                return "";
            }
        }
    }

    /**
     * Removes the account from the device account manager
     *
     * @param account to remove
     */
    public void removeAccount(Account account,
                              Activity activity,
                              AccountManagerCallback<Bundle> callback,
                              Handler handler) {
        Timber.d("remove() called with: account = ["
                          + account
                          + "], activity = ["
                          + activity
                          + "], callback = ["
                          + callback
                          + "], handler = ["
                          + handler
                          + "]");

        // From API 22 on, removal is synchronous and bypasses the authenticator. Older versions
        // use the deprecated asynchronous call with no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean success = accountManager.removeAccountExplicitly(account);
            Timber.d(String.valueOf(success));
        } else {
            accountManager.removeAccount(account, null, null);
        }
    }

    /**
     * Remove all the accounts/users
     */
    public void removeAllAccounts() {
        Timber.d("removeAllUsers() called");
        Account[] accounts = getAccounts();
        for (Account account : accounts) {
            removeAccount(account, activity, AccountHelper::logResult, null);
        }
    }

    /**
     * Adds an account to device account manager
     *
     * @param name String account name from email
     * @return boolean whether the account was added or not
     */
    public boolean addAccount(String name) {
        Account account = new Account(name, ACCOUNT_TYPE);
        // Returns false when an account with this name and type already exists.
        return accountManager.addAccountExplicitly(account, null, null);
    }

    /**
     * Adds an account to device account manager
     *
     * @param name String account name from email
     * @return boolean whether the account was added or not
     */
    public boolean addAccountWithData(String name, Bundle data) {
        Account account = new Account(name, ACCOUNT_TYPE);
        return accountManager.addAccountExplicitly(account, null, data);
    }

    /**
     * Set the balance on the device account
     *
     * @param account to set the balance to
     * @param balance to set to the account
     */
    public void setBalance(Account account, String balance) {
        // A blank balance keeps the previously stored balance.
        if (balance != null && !balance.trim().isEmpty()) {
            setUserData(account, "balance", balance);
        }
    }

    /**
     * Sets when this account was locally updated
     *
     * @param account  to set the date time to
     * @param dateTime to set to the account
     */
    public void setLocalUpdatedAt(Account account, String dateTime) {
        if (dateTime != null && !dateTime.trim().isEmpty()) {
            setUserData(account, "local_updated_at", dateTime);
        }
    }

    /**
     * Sets when this account was last updated remotely
     *
     * @param account  to set the date time to
     * @param dateTime to set to the account
     */
    public void setRemoteUpdatedAt(Account account, String dateTime) {
        if (dateTime != null && !dateTime.trim().isEmpty()) {
            setUserData(account, "remote_updated_at", dateTime);
        }
    }

    /**
     * Get the user data from our stored account
     *
     * @param account account to get the data from
     * @param key     to store and find
     * @return String stored data
     */
    private String getUserData(Account account, String key) {
        return accountManager.getUserData(account, key);
    }

    /**
     * Get all the accounts in our store
     *
     * @return stored accounts
     */
    private Account[] getAccounts() {
        return accountManager.getAccountsByType(ACCOUNT_TYPE);
    }

    /**
     * Logs the account removal result
     *
     * @param future to get the result from
     */
    private static void logResult(AccountManagerFuture future) {
        Timber.d("run() called with: future = [" + future + "]");
    }

    /**
     * Set the user data to the account
     *
     * @param account account to save the data to
     * @param key     to store and find
     * @param data    to save to the account storage
     */
    private void setUserData(Account account, String key, String data) {
        accountManager.setUserData(account, key, data);
    }

    public void setResellerSystemEnabled(Account account, Boolean enabled) {
        if (enabled == null) {
            return;
        }
        setUserData(
                account,
                "is_reseller_system_enabled",
                enabled.toString());
    }

    public void setResellerPrintSignatureInput(Account account, Boolean enabled) {
        if (enabled == null) {
            return;
        }
        setUserData(
                account,
                "reseller_print_signature_input_on_ticket",
                enabled.toString());
    }

    /**
     * Set the user auth token to the account
     *
     * @param account to set the auth token to
     * @param token   to set to the account
     */
    public void setToken(Account account, String token) {
        setUserData(account, "token", token);
    }

    public boolean isResellerPrintSignatureInput(Account account) {
        // Anything other than "true", ignoring case, reads as false, and so does a missing value.
        return Boolean.valueOf(getUserData(
                account,
                "reseller_print_signature_input_on_ticket"));
    }

    /**
     * Get the account's balance
     *
     * @param account to get the balance from
     * @return String balance
     */
    public String getBalance(Account account) {
        return getUserData(account, "balance");
    }

    /**
     * Get what time the account was locally updated at
     *
     * @param account to get the date time from
     * @return String date time
     */
    public String getLocalUpdatedAt(Account account) {
        return getUserData(account, "local_updated_at");
    }

    /**
     * Get what time the account was last updated remotely at
     *
     * @param account to get the date time from
     * @return String date time
     */
    public String getRemoteUpdatedAt(Account account) {
        return getUserData(account, "remote_updated_at");
    }

    /**
     * Get the account's auth token
     *
     * @param account to get the auth token from
     * @return String token
     */
    public String getToken(Account account) {
        return getUserData(account, "token");
    }

    /**
     * Get the account's reseller
     *
     * @param account to get the reseller from
     * @return Boolean reseller
     */
    public Boolean isReseller(Account account) {
        // A missing or unrecognized value reads as false.
        return Boolean.valueOf(getUserData(account, "is_reseller"));
    }

    /**
     * Get whether the reseller system is enabled for the account
     *
     * @param account to get the flag from
     * @return Boolean reseller system enabled
     */
    public Boolean isResellerSystemEnabled(Account account) {
        return Boolean.valueOf(getUserData(account, "is_reseller_system_enabled"));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void clearActivity() {
        this.activity = null;
    }

    public void setName(Account account, String name) {
        setUserData(account, "name", name);
    }

    public void setLastName(Account account, String lastName) {
        setUserData(account, "last_name", lastName);
    }

    /**
     * Set the account's reseller
     *
     * @param account  to set the reseller flag to
     * @param reseller whether the account is a reseller
     */
    public void setReseller(Account account, Boolean reseller) {
        if (reseller == null) {
            return;
        }
        setUserData(account, "is_reseller", reseller.toString());
    }

    /**
     * Instantiate all the defaults
     */
    public AccountHelper(AccountManager accountManager, Context context) {
        this.accountManager = accountManager;
        // Overwrites the shared static account type for all instances.
        ACCOUNT_TYPE = context.getString(R.string.account_type);
    }
}
