package standin;

/** The stand-in server's paths for issue 16: car sharing, usage record, security password (TSP function ids). */
class Sharing {

    Sharing(StandInServer s) {
    }
}
