/*
 * Serves the find tab's moment, comment, like, follow, notice and notification requests from
 * in-memory JSON lists, one set per server, which the constructor registers in a weak map so that
 * of() finds it afterwards and gives null for a server no Moments was built for. Each handler
 * reads the signed-in user through the shared State, filters one of the lists and shapes rows
 * through moment(), topic() or comment(), paging either by page number or by cursor(), which
 * continues after a given id. The ids of moments, comments, likes, follows, notices and
 * notifications all come from one counter, so they share one rising sequence that starts at 101. A
 * like of a moment is kept both in that moment's likes array and as an event in the likes list;
 * like() and moment deletion keep the two in step. Posted pictures are parsed out of the multipart
 * body, kept in images and served back under /moment-img/.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * The stand-in server's paths for the find tab, moments, posts, news, activities, messages, fans and
 * follows (moment/*, sso/get-news-*, sso/is-alert ...).
 * What the operator publishes (news, activities, moment flags, carousel, notices, notifications, complaint reasons) is
 * put here by the caller; what users post (moments, comments, likes, follows, complaints) comes from the app's
 * requests. Users are the accounts of state.users, known to this area by their suserId.
 */
public class Moments {

    private static final Map<StandInServer, Moments> OF = Collections.synchronizedMap(new WeakHashMap<>());

    /** News articles, newest first: id, href, title, introduction, pic, readNum, roles. */
    public final List<JSONObject> news = new CopyOnWriteArrayList<>();
    /** Activities, newest first: id, title, content, status, target, shareUrl, isLink, listImg, tag, activityTime. */
    public final List<JSONObject> activities = new CopyOnWriteArrayList<>();
    /** Moment flags (square tabs and post tags): flagID, flagName; flagID "all" is the tab of every moment. */
    public final List<JSONObject> flags = new CopyOnWriteArrayList<>();
    /** Square carousel: img, target, shareUrl, shareIcon, content, title. */
    public final List<JSONObject> carousel = new CopyOnWriteArrayList<>();
    /** Moments, newest first: momentID, suserId, content, flagID, flagName, createTime, origin [{url}], likes [suserId]. */
    public final List<JSONObject> moments = new CopyOnWriteArrayList<>();
    /** Comments, oldest first: commentID, momentID, suserId, content, parentID, topicID, replySuserId, createTime, likes. */
    public final List<JSONObject> comments = new CopyOnWriteArrayList<>();
    /** Likes of moments as events, oldest first: likeID, momentID, suserId (who liked), createTime. */
    public final List<JSONObject> likes = new CopyOnWriteArrayList<>();
    /** Follows, oldest first: followID, suserId (follower), followSuserId (followed), createTime. */
    public final List<JSONObject> follows = new CopyOnWriteArrayList<>();
    /** Notices (operator to everyone), newest first: noticeID, title, content, createTime, city, type ... */
    public final List<JSONObject> notices = new CopyOnWriteArrayList<>();
    /** Notifications (operator to one user), newest first: notifyID, suserId (to), content, createTime ... */
    public final List<JSONObject> notifies = new CopyOnWriteArrayList<>();
    /** Complaint reasons: complaintType (a number), name. */
    public final List<JSONObject> complaintTypes = new CopyOnWriteArrayList<>();
    /** Complaints the app sent: momentID, suserId, complaintType, complaintContent. */
    public final List<JSONObject> complaints = new CopyOnWriteArrayList<>();

    /** Pictures posted with moments, by file name. */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final State st;
    private final AtomicInteger ids = new AtomicInteger(100);

    /** This area's state on the given server. */
    public static Moments of(StandInServer s) {
        return OF.get(s);
    }

    Moments(StandInServer s) {
        st = s.state;
        OF.put(s, this);

        s.portal("sso/get-news-list", c -> page(news, c));
        s.portal("moment/moment-flag-with-carousel", c -> {
            JSONObject o = new JSONObject(true);
            List<JSONObject> fl = new ArrayList<>();
            for (JSONObject f : flags) {
                // type 1 lists the tags a post can carry: every flag but the tab of all moments
                if (!"1".equals(c.q("type")) || !"all".equals(f.getString("flagID"))) {
                    fl.add(f);
                }
            }
            o.put("momentFlag", fl);
            o.put("carouselList", "1".equals(c.q("type")) ? new ArrayList<>() : new ArrayList<>(carousel));
            return StandInServer.ok("object", o);
        });
        s.portal("moment/moment-list", c -> {
            JSONObject me = st.user(c);
            String flag = c.q("flagID");
            if ("myMoment".equals(flag) && me == null) {
                return notSignedIn();
            }
            String mine = me == null ? "" : me.getString("suserId");
            Predicate<JSONObject> which = "myMoment".equals(flag) ? m -> mine.equals(m.getString("suserId"))
                    : flag.isEmpty() || "all".equals(flag) ? m -> true : m -> flag.equals(m.getString("flagID"));
            return cursor(moments, "momentID", c.q("momentID"), c.q("count"), which, m -> moment(m, mine));
        });
        s.portal("sso/is-alert", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            String mine = me.getString("suserId");
            JSONObject o = new JSONObject(true);
            o.put("noticeAlert", count(notices, n -> newer(n, c.q("noticeTime"))));
            o.put("notifyAlert", count(notifies, n -> mine.equals(n.getString("suserId")) && newer(n, c.q("notifyTime"))));
            o.put("commentAlert", count(comments, n -> toMe(n, mine) && newer(n, c.q("commentTime"))));
            o.put("likeAlert", count(likes, n -> mine.equals(ownerOf(n.getString("momentID")))
                    && !mine.equals(n.getString("suserId")) && newer(n, c.q("likeTime"))));
            o.put("prizeAlert", 0);
            // isAlert: a reply to the user's feedback not yet read in its list (the feedback dots)
            o.put("isAlert", Account.of(s).opinions.getOrDefault(me.getString("phone"), List.of()).stream()
                    .anyMatch(k -> !k.getString("replyContent").isEmpty() && !k.getBooleanValue("replyRead")) ? 1 : 0);
            return StandInServer.ok("object", o);
        });
        s.portal("moment/follow", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            String mine = me.getString("suserId");
            String other = c.q("suserId");
            if (userById(other) == null || other.equals(mine)) {
                return StandInServer.error(30001, "用户不存在");
            }
            follow(mine, other, "1".equals(c.q("isFollow")));
            return StandInServer.ok();
        });
        s.portal("moment/follow-list", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            String mine = me.getString("suserId");
            boolean fans = "1".equals(c.q("type"));
            List<JSONObject> newest = new ArrayList<>(follows);
            Collections.reverse(newest);
            return cursor(newest, "followID", c.q("followID"), c.q("count"),
                    f -> (fans ? f.getString("followSuserId") : f.getString("suserId")).equals(mine), f -> {
                        String other = fans ? f.getString("suserId") : f.getString("followSuserId");
                        JSONObject o = new JSONObject(true);
                        o.put("followID", f.getString("followID"));
                        o.put("follow", other);
                        o.put("suserId", other);
                        o.put("nick", nickOf(other));
                        o.put("avatar", avatarOf(other));
                        // fans: "1" when I follow back; follows: "1" when they follow me too
                        o.put("concern", (fans ? follows(mine, other) : follows(other, mine)) ? "1" : "0");
                        return o;
                    });
        });
        s.portal("moment/by-moment-list", c -> {
            JSONObject me = st.user(c);
            String mine = me == null ? "" : me.getString("suserId");
            String who = c.q("suserId");
            if (userById(who) == null) {
                return StandInServer.error(30001, "用户不存在");
            }
            JSONObject page = cursor(moments, "momentID", c.q("momentID"), c.q("count"),
                    m -> who.equals(m.getString("suserId")), m -> moment(m, mine));
            JSONObject o = new JSONObject(true);
            o.put("nick", nickOf(who));
            o.put("avatar", avatarOf(who));
            o.put("isFollow", follows(mine, who) ? "1" : "0");
            o.put("fanNum", String.valueOf(count(follows, f -> who.equals(f.getString("followSuserId")))));
            o.put("followNum", String.valueOf(count(follows, f -> who.equals(f.getString("suserId")))));
            page.put("object", o);
            return page;
        });
        s.portal("moment/moment-comment-list", c -> {
            JSONObject me = st.user(c);
            String mine = me == null ? "" : me.getString("suserId");
            JSONObject m = momentById(c.q("momentID"));
            if (m == null) {
                return StandInServer.error(30002, "动态不存在");
            }
            JSONObject page = cursor(comments, "commentID", c.q("commentID"), c.q("count"),
                    k -> m.getString("momentID").equals(k.getString("momentID")) && isTopic(k), k -> topic(k, mine, 3));
            JSONObject o = moment(m, mine);
            o.put("shareHref", StandInServer.portalBase() + "moment/share?momentID=" + m.getString("momentID"));
            page.put("object", o);
            return page;
        });
        s.portal("moment/comment-topic-list", c -> {
            JSONObject me = st.user(c);
            String mine = me == null ? "" : me.getString("suserId");
            JSONObject t = commentById(c.q("topicID"));
            if (t == null) {
                return StandInServer.error(30003, "评论不存在");
            }
            JSONObject o = topic(t, mine, Integer.MAX_VALUE);
            JSONArray replies = o.getJSONArray("commentList");
            int from = 0;
            for (int i = 0; i < replies.size(); i++) {
                if (replies.getJSONObject(i).getString("commentID").equals(c.q("commentID"))) {
                    from = i + 1;
                }
            }
            int to = Math.min(replies.size(), from + intOr(c.q("count"), 10));
            o.put("commentList", new JSONArray(new ArrayList<>(replies.subList(from, to))));
            return StandInServer.ok("total", replies.size(), "object", o);
        });
        s.portal("moment/moment-like", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            JSONObject m = momentById(c.q("momentID"));
            if (m == null) {
                return StandInServer.error(30002, "动态不存在");
            }
            like(me.getString("suserId"), m.getString("momentID"), "1".equals(c.q("isLike")));
            return StandInServer.ok("total", m.getJSONArray("likes").size());
        });
        s.portal("moment/comment-like", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            JSONObject k = commentById(c.q("commentID"));
            if (k == null) {
                return StandInServer.error(30003, "评论不存在");
            }
            JSONArray l = k.getJSONArray("likes");
            l.remove(me.getString("suserId"));
            if ("1".equals(c.q("isLike"))) {
                l.add(me.getString("suserId"));
            }
            return StandInServer.ok("total", l.size());
        });
        s.portal("moment/comment", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            JSONObject m = momentById(c.q("momentID"));
            if (m == null) {
                return StandInServer.error(30002, "动态不存在");
            }
            if (c.q("content").trim().isEmpty()) {
                return StandInServer.error(30004, "评论内容不能为空");
            }
            String parent = c.q("parentID").isEmpty() ? "0" : c.q("parentID");
            String topic = c.q("topicID").isEmpty() ? "0" : c.q("topicID");
            if (!"0".equals(parent) && commentById(parent) == null || !"0".equals(topic) && commentById(topic) == null) {
                return StandInServer.error(30003, "评论不存在");
            }
            JSONObject k = addComment(me.getString("suserId"), m.getString("momentID"), c.q("content"), parent, topic, c.q("replySuserId"));
            JSONObject o = new JSONObject(true);
            // the thread the comment belongs to, as the detail list shows it
            o.put("list", topic(isTopic(k) ? k : commentById(topic), me.getString("suserId"), 3));
            o.put("total", commentCount(m.getString("momentID")));
            return StandInServer.ok("total", commentCount(m.getString("momentID")), "object", o);
        });
        s.portal("moment/moment-del", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            JSONObject m = momentById(c.q("momentID"));
            if (m == null) {
                return StandInServer.error(30002, "动态不存在");
            }
            if (!me.getString("suserId").equals(m.getString("suserId"))) {
                return StandInServer.error(30005, "只能删除自己的动态");
            }
            moments.remove(m);
            comments.removeIf(k -> k.getString("momentID").equals(m.getString("momentID")));
            likes.removeIf(k -> k.getString("momentID").equals(m.getString("momentID")));
            return StandInServer.ok();
        });
        s.portal("moment/complaint-list", c -> StandInServer.ok("list", new ArrayList<>(complaintTypes)));
        s.portal("moment/complaint", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            if (momentById(c.q("momentID")) == null) {
                return StandInServer.error(30002, "动态不存在");
            }
            JSONObject k = new JSONObject(true);
            k.put("momentID", c.q("momentID"));
            k.put("suserId", me.getString("suserId"));
            k.put("complaintType", c.q("complaintType"));
            k.put("complaintContent", c.q("complaintContent"));
            complaints.add(k);
            return StandInServer.ok();
        });
        s.portal("moment/moment", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            Map<String, List<byte[]>> form = multipart(c);
            String flag = text(form, "flagID");
            String content = text(form, "content");
            if (content.trim().isEmpty() && !form.containsKey("img")) {
                return StandInServer.error(30006, "内容不能为空");
            }
            List<String> urls = new ArrayList<>();
            String id = String.valueOf(ids.get() + 1);
            List<byte[]> imgs = form.getOrDefault("img", new ArrayList<>());
            for (int i = 0; i < imgs.size(); i++) {
                String name = "moment-" + id + "-" + i + ".png";
                images.put(name, imgs.get(i));
                urls.add(StandInServer.portalBase().replace("/web/pickup/v1/", "/moment-img/") + name);
            }
            JSONObject m = addMoment(me.getString("suserId"), flag, content, urls);
            return StandInServer.ok("object", moment(m, me.getString("suserId")));
        });
        s.files("/moment-img/", c -> images.get(c.path.substring(c.path.lastIndexOf('/') + 1)));
        s.portal("moment/notice-list", c -> {
            String city = c.q("city");
            String type = c.q("type");
            return cursor(notices, "noticeID", c.q("noticeID"), c.q("count"),
                    n -> (city.isEmpty() || n.getString("city") == null || n.getString("city").isEmpty() || city.equals(n.getString("city")))
                            && (type.isEmpty() || type.equals(n.getString("type"))), n -> n);
        });
        s.portal("moment/notify-list", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            String mine = me.getString("suserId");
            return cursor(notifies, "notifyID", c.q("notifyID"), c.q("count"), n -> mine.equals(n.getString("suserId")), n -> n);
        });
        s.portal("moment/my-like-list", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            String mine = me.getString("suserId");
            List<JSONObject> newest = new ArrayList<>(likes);
            Collections.reverse(newest);
            return cursor(newest, "likeID", c.q("likeID"), c.q("count"),
                    k -> mine.equals(ownerOf(k.getString("momentID"))) && !mine.equals(k.getString("suserId")), k -> {
                        JSONObject m = momentById(k.getString("momentID"));
                        JSONObject o = new JSONObject(true);
                        o.put("likeID", k.getString("likeID"));
                        o.put("avatar", avatarOf(k.getString("suserId")));
                        o.put("nick", nickOf(k.getString("suserId")));
                        o.put("createTime", k.getString("createTime"));
                        o.put("likedNick", nickOf(mine));
                        o.put("momentContent", m.getString("content"));
                        o.put("momentCommentComtent", "");
                        o.put("thum", thumb(m));
                        return o;
                    });
        });
        s.portal("moment/my-comment-list", c -> {
            JSONObject me = st.user(c);
            if (me == null) {
                return notSignedIn();
            }
            String mine = me.getString("suserId");
            List<JSONObject> newest = new ArrayList<>(comments);
            Collections.reverse(newest);
            return cursor(newest, "commentID", c.q("commentID"), c.q("count"), k -> toMe(k, mine), k -> {
                JSONObject m = momentById(k.getString("momentID"));
                JSONObject parent = commentById(k.getString("parentID"));
                JSONObject o = new JSONObject(true);
                o.put("commentID", k.getString("commentID"));
                o.put("avatar", avatarOf(k.getString("suserId")));
                o.put("nick", nickOf(k.getString("suserId")));
                o.put("content", k.getString("content"));
                o.put("createTime", k.getString("createTime"));
                o.put("thum", thumb(m));
                o.put("parentID", k.getString("parentID"));
                o.put("topicID", k.getString("topicID"));
                o.put("momentID", k.getString("momentID"));
                o.put("repliedSuserId", mine);
                o.put("repliedNick", nickOf(mine));
                o.put("repliedContent", parent == null ? m.getString("content") : parent.getString("content"));
                return o;
            });
        });
    }

    // ---- helpers ----

    static JSONObject notSignedIn() {
        return StandInServer.error(60001, "登录已失效，请重新登录");
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A server time strictly later than the app's "yyyy-MM-dd HH:mm:ss" (same format, so text order is time order). */
    static boolean newer(JSONObject item, String since) {
        return since.isEmpty() || item.getString("createTime").compareTo(since) > 0;
    }

    static int count(List<JSONObject> l, Predicate<JSONObject> p) {
        int n = 0;
        for (JSONObject o : l) {
            if (p.test(o)) {
                n++;
            }
        }
        return n;
    }

    static int intOr(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    /** Page-numbered list (page from 1; 10 a page when the app sends no count). */
    static JSONObject page(List<JSONObject> all, StandInServer.Call c) {
        int page = Math.max(1, intOr(c.q("page"), 1));
        int count = intOr(c.q("count"), 10);
        List<JSONObject> l = new ArrayList<>(all);
        int from = Math.min(l.size(), (page - 1) * count);
        int to = Math.min(l.size(), from + count);
        return StandInServer.ok("total", l.size(), "list", new ArrayList<>(l.subList(from, to)));
    }

    /** Cursor list: the items after the one whose idKey is cursor (from the start for "", "0" or an unknown id). */
    static JSONObject cursor(List<JSONObject> all, String idKey, String cursor, String count,
                             Predicate<JSONObject> which, java.util.function.Function<JSONObject, JSONObject> view) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : all) {
            if (which.test(o)) {
                l.add(o);
            }
        }
        int from = 0;
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getString(idKey).equals(cursor)) {
                from = i + 1;
            }
        }
        int to = Math.min(l.size(), from + intOr(count, 10));
        JSONArray out = new JSONArray();
        for (JSONObject o : l.subList(from, to)) {
            out.add(view.apply(o));
        }
        return StandInServer.ok("total", l.size(), "list", out);
    }

    /** The account with this suserId, or null. */
    JSONObject userById(String suserId) {
        for (JSONObject u : st.users.values()) {
            if (suserId != null && suserId.equals(u.getString("suserId"))) {
                return u;
            }
        }
        return null;
    }

    String nickOf(String suserId) {
        JSONObject u = userById(suserId);
        return u == null ? "" : u.getString("nick");
    }

    String avatarOf(String suserId) {
        JSONObject u = userById(suserId);
        return u == null ? "" : u.getString("avatar");
    }

    JSONObject momentById(String momentID) {
        for (JSONObject m : moments) {
            if (m.getString("momentID").equals(momentID)) {
                return m;
            }
        }
        return null;
    }

    String ownerOf(String momentID) {
        JSONObject m = momentById(momentID);
        return m == null ? null : m.getString("suserId");
    }

    /** A comment on one of my moments or a reply to me, written by someone else. */
    boolean toMe(JSONObject comment, String mine) {
        if (mine.equals(comment.getString("suserId"))) {
            return false;
        }
        String replied = comment.getString("replySuserId");
        return replied == null || replied.isEmpty() || "0".equals(replied) ? mine.equals(ownerOf(comment.getString("momentID")))
                : mine.equals(replied);
    }

    public boolean follows(String follower, String followed) {
        for (JSONObject f : follows) {
            if (f.getString("suserId").equals(follower) && f.getString("followSuserId").equals(followed)) {
                return true;
            }
        }
        return false;
    }

    int commentCount(String momentID) {
        return count(comments, c -> momentID.equals(c.getString("momentID")));
    }

    /** A moment as the lists show it to the user mine ("" = nobody signed in). */
    JSONObject moment(JSONObject m, String mine) {
        JSONObject o = new JSONObject(true);
        String author = m.getString("suserId");
        o.put("momentID", m.getString("momentID"));
        o.put("suserId", author);
        o.put("nick", nickOf(author));
        o.put("avatar", avatarOf(author));
        o.put("createTime", m.getString("createTime"));
        o.put("content", m.getString("content"));
        o.put("flagID", m.getString("flagID"));
        o.put("flagName", m.getString("flagName"));
        o.put("commentNum", String.valueOf(commentCount(m.getString("momentID"))));
        JSONArray liked = m.getJSONArray("likes");
        o.put("likeNum", String.valueOf(liked.size()));
        o.put("isLike", liked.contains(mine) ? "1" : "0");
        o.put("isFollow", follows(mine, author) ? "1" : "0");
        // copies: fastjson writes a second mention of one object as a "$ref"
        o.put("origin", JSON.parseArray(m.getJSONArray("origin").toJSONString()));
        o.put("thumb", JSON.parseArray(m.getJSONArray("origin").toJSONString()));
        return o;
    }

    JSONObject commentById(String commentID) {
        for (JSONObject k : comments) {
            if (k.getString("commentID").equals(commentID)) {
                return k;
            }
        }
        return null;
    }

    static boolean isTopic(JSONObject comment) {
        return "0".equals(comment.getString("topicID"));
    }

    /** A top-level comment with (up to max of) its replies, oldest first, as the detail list shows it. */
    JSONObject topic(JSONObject t, String mine, int max) {
        JSONObject o = comment(t, mine);
        JSONArray replies = new JSONArray();
        int n = 0;
        for (JSONObject k : comments) {
            if (t.getString("commentID").equals(k.getString("topicID"))) {
                if (n++ < max) {
                    JSONObject r = comment(k, mine);
                    JSONObject parent = commentById(k.getString("parentID"));
                    String replied = parent == null || parent == t ? "" : parent.getString("suserId");
                    r.put("repliedSuserId", replied);
                    r.put("repliedNick", replied.isEmpty() ? "" : nickOf(replied));
                    replies.add(r);
                }
            }
        }
        o.put("moreNum", String.valueOf(n));
        o.put("commentList", replies);
        return o;
    }

    JSONObject comment(JSONObject k, String mine) {
        JSONObject o = new JSONObject(true);
        o.put("commentID", k.getString("commentID"));
        o.put("suserId", k.getString("suserId"));
        o.put("avatar", avatarOf(k.getString("suserId")));
        o.put("nick", nickOf(k.getString("suserId")));
        o.put("createTime", k.getString("createTime"));
        o.put("content", k.getString("content"));
        o.put("parentID", k.getString("parentID"));
        o.put("topicID", k.getString("topicID"));
        JSONArray l = k.getJSONArray("likes");
        o.put("likeNum", String.valueOf(l.size()));
        o.put("isLike", l.contains(mine) ? "1" : "0");
        return o;
    }

    /** The first picture of a moment ({url}; empty url when it has none). */
    static JSONObject thumb(JSONObject m) {
        JSONObject t = new JSONObject();
        JSONArray origin = m == null ? new JSONArray() : m.getJSONArray("origin");
        t.put("url", origin.isEmpty() ? "" : origin.getJSONObject(0).getString("url"));
        return t;
    }

    static String text(Map<String, List<byte[]>> form, String name) {
        List<byte[]> v = form.get(name);
        return v == null || v.isEmpty() ? "" : new String(v.get(0), StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name (file parts keep their bytes). */
    static Map<String, List<byte[]>> multipart(StandInServer.Call c) {
        Map<String, List<byte[]>> form = new LinkedHashMap<>();
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return form;
        }
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = c.body;
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
            at = next;
        }
        return form;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A user follows (on) or stops following (off) another. */
    public void follow(String follower, String followed, boolean on) {
        follows.removeIf(f -> f.getString("suserId").equals(follower) && f.getString("followSuserId").equals(followed));
        if (on) {
            JSONObject f = new JSONObject(true);
            f.put("followID", nextId());
            f.put("suserId", follower);
            f.put("followSuserId", followed);
            f.put("createTime", now());
            follows.add(f);
        }
    }

    /** A user likes (on) or unlikes (off) a moment. */
    public void like(String suserId, String momentID, boolean on) {
        JSONArray l = momentById(momentID).getJSONArray("likes");
        l.remove(suserId);
        likes.removeIf(k -> k.getString("momentID").equals(momentID) && k.getString("suserId").equals(suserId));
        if (on) {
            l.add(suserId);
            JSONObject k = new JSONObject(true);
            k.put("likeID", nextId());
            k.put("momentID", momentID);
            k.put("suserId", suserId);
            k.put("createTime", now());
            likes.add(k);
        }
    }

    /** A comment as a user wrote it: parentID/topicID "0" for a comment on the moment itself. */
    public JSONObject addComment(String suserId, String momentID, String content, String parentID, String topicID, String replySuserId) {
        JSONObject k = new JSONObject(true);
        k.put("commentID", nextId());
        k.put("momentID", momentID);
        k.put("suserId", suserId);
        k.put("content", content);
        k.put("parentID", parentID);
        k.put("topicID", topicID);
        k.put("replySuserId", replySuserId);
        k.put("createTime", now());
        k.put("likes", new JSONArray());
        comments.add(k);
        return k;
    }

    /** A notice the operator sends to everyone (city "" = every city), newest first. */
    public JSONObject addNotice(String title, String text, String city, String time) {
        JSONObject n = new JSONObject(true);
        n.put("noticeID", nextId());
        n.put("icon", "");
        n.put("title", title);
        n.put("notice", text);
        n.put("time", time);
        n.put("createTime", time);
        n.put("city", city);
        n.put("type", "1");
        notices.add(0, n);
        return n;
    }

    /** A notification the operator sends to one user, newest first. */
    public JSONObject addNotify(String suserId, String title, String text, String time) {
        JSONObject n = new JSONObject(true);
        n.put("notifyID", nextId());
        n.put("suserId", suserId);
        n.put("icon", "");
        n.put("title", title);
        n.put("notify", text);
        n.put("time", time);
        n.put("createTime", time);
        notifies.add(0, n);
        return n;
    }

    /** Adds a moment as a user posted it; answers it. */
    public JSONObject addMoment(String suserId, String flagID, String content, List<String> imageUrls) {
        JSONObject m = new JSONObject(true);
        m.put("momentID", nextId());
        m.put("suserId", suserId);
        m.put("content", content);
        m.put("flagID", flagID);
        String flagName = "";
        for (JSONObject f : flags) {
            if (f.getString("flagID").equals(flagID)) {
                flagName = f.getString("flagName");
            }
        }
        m.put("flagName", flagName);
        m.put("createTime", now());
        JSONArray origin = new JSONArray();
        for (String u : imageUrls) {
            JSONObject i = new JSONObject();
            i.put("url", u);
            origin.add(i);
        }
        m.put("origin", origin);
        m.put("likes", new JSONArray());
        moments.add(0, m);
        return m;
    }
}
