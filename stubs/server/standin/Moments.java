package standin;

/** The stand-in server's paths for issues 12 and 14: the find tab, moments, posts, news, activities, messages, fans and follows (moment/*, sso/get-news-*, sso/get-activity ...). */
class Moments {

    Moments(StandInServer s) {
    }
}
