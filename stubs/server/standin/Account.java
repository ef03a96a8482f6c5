package standin;

/** The stand-in server's paths for issue 11: sign-in, account and profile (sso/*). */
class Account {

    Account(StandInServer s) {
    }
}
