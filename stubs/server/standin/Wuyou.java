package standin;

/** The stand-in server's paths for issue 13: service reservation, records and test drive (wuyou/*). */
class Wuyou {

    Wuyou(StandInServer s) {
    }
}
