#!/usr/bin/env python3
"""Stand-in for the app's backend API (the server its Retrofit service calls at https://api.provider.example).

A small real HTTP server, python3 standard library only. Its data lives in memory, loaded at start from
seed.json (dates there are relative to the day the server starts) and changed by the write endpoints
for as long as the server runs. Every endpoint the app's jobs reach answers with JSON computed from
that data and from the request, in the field names of the app's Gson models.

    python3 stubs/backend/server.py --port 8080 [--seed path]

Requests carry the user's token in the `Authentication-Token` header and the current provider in
`Provider-ID`. Errors are {"error_code", "error_message"} with a 4xx status (Graph's shape on the
Facebook stand-in routes, /facebook/login and /v6.0/...).
"""
import argparse
import base64
import json
import os
import re
import secrets
import sys
import threading
import traceback
from datetime import date, datetime, time as dtime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from itertools import count
from urllib.parse import parse_qs, urlsplit

TZ = datetime.now().astimezone().tzinfo
START = datetime.now(TZ).replace(second=0, microsecond=0)
TODAY = START.date()
WEEKDAYS = ["Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"]
FLAGS = ["series", "date_night", "camp", "drop_in", "day_pass", "paid", "free", "indoor", "outdoor",
         "drop_off", "offers_discount", "grown_ups", "sold_out", "waitlisted"]
# Image served for the seed's photos (a 2x2 JPEG); uploaded photos are served as uploaded.
PLACEHOLDER_JPEG = base64.b64decode(
    "/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgy"
    "PC4zNDL/wAALCAACAAIBAREA/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEG"
    "E1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJ"
    "ipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/9oACAEBAAA/ACv/2Q==")

DB = {}                 # table name -> {id: record}
RESET_TOKENS = {}       # reset_password_token -> user id
FB_TOKENS = {}          # Facebook access token issued by /facebook/login -> Facebook user id
IDS = count(100000)     # ids of everything created while running (seed ids are below)
LOCK = threading.Lock()
CUR = threading.local()  # Host of the request being answered, for photo URLs
PORT = 8080

class ApiError(Exception):
    def __init__(self, status, code, message):
        super().__init__(message)
        self.status, self.code, self.message = status, code, message

def graph_error(status, message="Invalid OAuth access token.", code=190, kind="OAuthException"):
    """An error in Graph's shape, for the Facebook stand-in routes."""
    e = ApiError(status, "graph", message)
    e.body = {"error": {"message": message, "type": kind, "code": code}}
    return e

def not_found(what):
    return ApiError(404, "not_found", f"{what} not found.")

def invalid(message):
    return ApiError(422, "validation_failed", message)

def throw(error):
    raise error

# ---------------------------------------------------------------- time

def now():
    return datetime.now(TZ)

def iso(dt):
    return dt.isoformat(timespec="seconds") if dt else None

def at(day_offset=0, start="00:00"):
    """A seed time: day_offset days from today at HH:MM, or now[+-minutes] from the server's start."""
    if start.startswith("now"):
        return START + timedelta(days=day_offset, minutes=int(start[3:] or 0))
    h, m = map(int, start.split(":"))
    return datetime.combine(TODAY + timedelta(days=day_offset), dtime(h, m), TZ)

def months_ago(n):
    y, m = divmod(TODAY.year * 12 + TODAY.month - 1 - n, 12)
    return date(y, m + 1, min(TODAY.day, 28))

def age_months(birthdate, on):
    b = date.fromisoformat(birthdate)
    return (on.year - b.year) * 12 + on.month - b.month - (on.day < b.day)

def norm_date(value):
    """A kid's birthdate as sent by the app (yyyy-MM-dd, ISO date-time, Gson's default or epoch ms)."""
    if value in (None, ""):
        return None
    if isinstance(value, (int, float)):
        return datetime.fromtimestamp(value / 1000, TZ).date().isoformat()
    for parse in (lambda v: date.fromisoformat(v[:10]), lambda v: datetime.strptime(v, "%b %d, %Y %I:%M:%S %p").date(),
                  lambda v: datetime.strptime(v, "%b %d, %Y").date()):
        try:
            return parse(str(value)).isoformat()
        except ValueError:
            pass
    raise invalid(f"Birthdate '{value}' is not a date.")

# ---------------------------------------------------------------- loading the seed

def load(path):
    with open(path, encoding="utf-8") as f:
        seed = json.load(f)
    for name in ("providers", "venues", "users", "cohorts", "kids", "caregivers", "cards", "form_fields", "activities",
                 "series", "reservations", "photos", "memberships", "membership_purchases", "products", "event_packages",
                 "package_purchases", "promo_codes", "user_credits", "facebook_users"):
        DB[name] = {o["id"]: o for o in seed.get(name, [])}
    DB["product_purchases"], DB["signatures"], DB["shares"] = {}, {}, {}
    for u in DB["users"].values():
        u.setdefault("provider_ids", [])
        u.setdefault("customer_of", [])
        u["token"] = u.pop("authentication_token", None) or secrets.token_hex(16)
        u["created"] = at(-200)
    for k in DB["kids"].values():
        if "age_months" in k:
            k["birthdate"] = months_ago(k.pop("age_months")).isoformat()
        k.setdefault("cohort_ids", [])
    for a in DB["activities"].values():
        a["kind"] = "activity"
        a["start_dt"] = at(a.get("day_offset", 0), a.get("start", "10:00"))
        a["end_dt"] = a["start_dt"] + timedelta(days=a.get("days", 1) - 1, minutes=a.get("duration", 60))
        if "last_photo_share_day_offset" in a:
            a["last_photo_share"] = at(a["last_photo_share_day_offset"], "12:00")
        for w in a.get("waitlists", []):
            w.setdefault("kid_ids", [])
    for s in DB["series"].values():
        s["kind"] = "series"
        s["session_ids"] = sorted((a["id"] for a in DB["activities"].values() if a.get("series_id") == s["id"]),
                                  key=lambda i: DB["activities"][i]["start_dt"])
    for e in list(DB["activities"].values()) + list(DB["series"].values()):
        for x in e.get("extras", []):
            x["event"] = (e["kind"], e["id"])
    for p in DB["membership_purchases"].values():
        p["kid_purchases"] = [{"id": next(IDS), "kid_id": k} for k in p.pop("kid_ids", [])]
        p.setdefault("purchase_count", len(p["kid_purchases"]) or 1)
        p["attendances"] = [{"id": next(IDS), "kid_id": x.get("kid_id"),
                             "attendance_date": (TODAY + timedelta(days=x.get("day_offset", 0))).isoformat(),
                             "notes": x.get("notes")} for x in p.get("attendances", [])]
    for r in DB["reservations"].values():
        r.setdefault("kid_ids", [])
        r.setdefault("ticket_spots", 0)
        r.setdefault("caregiver_ids", [])
        r.setdefault("extras", [])
        r.setdefault("completed_form_fields", [])
        r["created"] = r["updated"] = at(r.pop("created_day_offset", 0), "09:00")
        build_ras(r, set(r.pop("attended_kid_ids", [])))
        r["charge"], r["extras_amount"] = charge(event_of(r), r["kid_ids"], r["ticket_spots"], r["extras"])
    for p in DB["photos"].values():
        p["created"] = int(at(p.pop("created_day_offset", 0), "12:00").timestamp() * 1000)
        p["bytes"] = PLACEHOLDER_JPEG
    for c in list(DB["promo_codes"].values()) + list(DB["user_credits"].values()):
        c["expires"] = at(c.pop("expires_day_offset"), "23:59") if "expires_day_offset" in c else None
        c["created"] = at(c.pop("created_day_offset", -30), "09:00")

def build_ras(r, attended=frozenset()):
    """One reservation-activity per activity the reservation covers, with one kid reservation per kid.
    Existing ids (and attendance) are kept for activities and kids still covered."""
    old = r.get("ras", {})
    aids = DB["series"][r["series_id"]]["session_ids"] if r.get("series_id") else r["activity_ids"]
    ras = {}
    for aid in aids:
        ra = old.get(aid) or {"id": next(IDS), "attended": False, "signed_out": False, "kids": {}}
        ra["kids"] = {k: ra["kids"].get(k) or {"id": next(IDS), "attended": k in attended, "signed_out": False}
                      for k in r["kid_ids"]}
        ras[aid] = ra
    r["ras"] = ras

# ---------------------------------------------------------------- lookups and computed values

def event_of(r):
    return DB["series"][r["series_id"]] if r.get("series_id") else DB["activities"][r["activity_ids"][0]]

def sessions(e):
    return [DB["activities"][i] for i in e["session_ids"]] if e["kind"] == "series" else [e]

def span(e):
    ss = sessions(e)
    return min(a["start_dt"] for a in ss), max(a["end_dt"] for a in ss)

def live_reservations():
    return [r for r in DB["reservations"].values() if not r.get("canceled")]

def reservations_of(aid):
    return [(r, r["ras"][aid]) for r in live_reservations() if aid in r["ras"]]

def available(e):
    if e["kind"] == "series":
        return min((available(a) for a in sessions(e)), default=e.get("spots") or 0)
    taken = sum(len(ra["kids"]) + r["ticket_spots"] for r, ra in reservations_of(e["id"]))
    return max(0, (e.get("spots") or 0) - taken)

def sibling_price(e, price):
    for d in e.get("discounts", []):
        if d.get("discount_type") == "additional_attendee":
            cut = round(price * d["percent"] / 100) if d.get("percent") else d.get("amount_integer", 0)
            return max(0, price - cut)
    return price

def has_membership(kid_id, e):
    ids = e.get("membership_ids", [])
    return any(p["membership_id"] in ids and not p.get("canceled") and not p.get("paused")
               and any(kp["kid_id"] == kid_id for kp in p["kid_purchases"]) for p in DB["membership_purchases"].values())

def charge(e, kid_ids, tickets, extras):
    """Total in cents: the first kid/ticket at full price, the others at the sibling price; members'
    kids free; plus extras. Returns (total, extras part)."""
    paying = [k for k in kid_ids if not has_membership(k, e)]
    price, tp = e.get("price", 0), e.get("ticket_price", 0)
    total = sum(price if i == 0 else sibling_price(e, price) for i in range(len(paying)))
    total += sum(tp if i == 0 else sibling_price(e, tp) for i in range(tickets))
    ex = sum(find_extra(x["extra_id"])["price"] * x["purchase_count"] for x in extras)
    return total + ex, ex

def credit_fits(c, e):
    """UserCredit.appliesToTypeOfEvent: no eligible types fits every event; else one of the app's words
    (camp, day_pass, date_night, series, for_kids / grown_ups as the event's pickers say) or a tag title."""
    kids, tp = e.get("for_kids", True), e.get("ticket_price", 0)
    words = {"camp": e.get("camp"), "day_pass": e.get("day_pass"), "date_night": e.get("date_night"), "product": False,
             "series": e["kind"] == "series", "for_kids": kids and not tp, "grown_ups": not kids}
    return not c.get("eligible_types") or any(words.get(t, t in e.get("tags", [])) for t in c["eligible_types"])

def percent(c):
    try:
        return float(c.get("percent") or 0)
    except ValueError:
        return 0

def spend_credits(user, pid, e, due, extras=0, kind=None):
    """What is charged for due (+ extras) after the customer's credits, as the app's purchase screens
    total it: the highest percent credit off due, then dollar credits off the rest (only credits
    fitting the event's type, or the store item's kind: product, membership, event_package). What is
    taken is used up."""
    usable = [c for c in DB["user_credits"].values() if c["user_id"] == user["id"] and c["provider_id"] == pid
              and not c.get("used") and c.get("final_price_integer") is None
              and not (c.get("expires") and c["expires"] < now())
              and (credit_fits(c, e) if e else not c.get("eligible_types") or kind in c["eligible_types"])]
    pc = max((c for c in usable if percent(c) > 0 and c.get("percent_uses_redeemed", 0) < (c.get("percent_uses") or 0)),
             key=percent, default=None)
    off = min(int(percent(pc) * (due / 100.0)), due) if pc else 0
    if off > 0:
        pc["percent_uses_redeemed"] = pc.get("percent_uses_redeemed", 0) + 1
        pc["used"] = pc["percent_uses_redeemed"] >= (pc.get("percent_uses") or 0)
    left = due + extras - off
    for c in usable:
        if not percent(c) and left > 0 and (c.get("amount_integer") or 0) > c.get("amount_used_integer", 0):
            take = min(left, c["amount_integer"] - c.get("amount_used_integer", 0))
            c["amount_used_integer"] = c.get("amount_used_integer", 0) + take
            c["used"] = c["amount_used_integer"] >= c["amount_integer"]
            left -= take
    return left

def packs_for(user, a):
    """The customer's class packs with uses left that cover activity a."""
    return [pp for pp in DB["package_purchases"].values() if pp["user_id"] == user["id"] and pp["remaining_uses"] > 0
            and a and a["id"] in DB["event_packages"][pp["event_package_id"]].get("activity_ids", [])]

def reservation_due(user, pid, e, r, kid_ids, tickets, extras):
    """What a change to reservation r costs, as BaseReservationActivity totals it: only the new kids,
    tickets and extras; members' kids free; class-pack uses (used up) cover other new kids, then tickets;
    the first paying kid / ticket at full price unless one is already booked or covered; then credits."""
    new = [k for k in kid_ids if k not in r.get("kid_ids", [])]
    adults, nonmembers = max(0, tickets - r.get("ticket_spots", 0)), len([k for k in new if not has_membership(k, e)])
    packs = packs_for(user, e) if e["kind"] == "activity" else []
    uses = sum(p["remaining_uses"] for p in packs)
    kids_paying = nonmembers - min(nonmembers, uses)
    covered_adults = min(adults, uses - (nonmembers - kids_paying))
    adults_paying = adults - covered_adults
    full_kid = int(kids_paying > 0 and not r.get("kid_ids") and len(new) == kids_paying)
    full_adult = int(adults_paying > 0 and not r.get("ticket_spots") and not covered_adults)
    price, tp = e.get("price", 0), e.get("ticket_price", 0)
    due = (full_kid * price + (kids_paying - full_kid) * sibling_price(e, price)
           + full_adult * tp + (adults_paying - full_adult) * sibling_price(e, tp))
    n = nonmembers - kids_paying + covered_adults
    for p in packs:
        take = min(n, p["remaining_uses"])
        p["remaining_uses"], n = p["remaining_uses"] - take, n - take
    return spend_credits(user, pid, e, due, max(0, extras - r.get("extras_amount", 0)))

def find_extra(extra_id):
    for e in list(DB["activities"].values()) + list(DB["series"].values()):
        for x in e.get("extras", []):
            if x["id"] == extra_id:
                return x
    raise not_found(f"Extra {extra_id}")

def linked_user_id(email):
    return next((u["id"] for u in DB["users"].values() if email and u["email"].lower() == email.lower()), None)

def digits(s):
    return re.sub(r"\D", "", s or "")[-10:]

def int_param(v):
    try:
        return int(v)
    except (TypeError, ValueError):
        raise ApiError(400, "bad_request", f"'{v}' is not a number.")

def paginate(items, req, default_count=30):
    n = max(1, int_param(req.q1("count") or default_count))
    page = max(1, int_param(req.q1("page") or 1))
    return items[(page - 1) * n: page * n], {"page": page, "last_page": page * n >= len(items)}

def scoped(table, oid, pid, what):
    try:
        o = DB[table][int(oid)]
    except (TypeError, ValueError, KeyError):
        raise not_found(what)
    if o.get("provider_id") != pid:
        raise not_found(what)
    return o

def customer(req, uid):
    try:
        u = DB["users"][int(uid)]
    except (TypeError, ValueError, KeyError):
        raise not_found("Customer")
    if req.pid not in u["customer_of"]:
        raise not_found("Customer")
    return u

def photo_url(p):
    return f"http://{getattr(CUR, 'host', None) or f'127.0.0.1:{PORT}'}/photos/{p['id']}.jpg"

# ---------------------------------------------------------------- JSON of the models

def venue_json(v):
    return dict(v, photos=[], total_reviews=0, positive_reviews=0)

def provider_lean(pid):
    p = DB["providers"][pid]
    return {"id": p["id"], "name": p["name"], "organization": p.get("organization")}

def provider_json(p):
    return dict(provider_lean(p["id"]), locations=[venue_json(DB["venues"][v]) for v in p.get("venue_ids", [])],
                memberships=[membership_json(m) for m in DB["memberships"].values() if m["provider_id"] == p["id"]],
                yelp_business_id=None, image_medium=None, image_small=None, image_thumb=None,
                support_phone=p.get("support_phone"), support_email=p.get("support_email"))

def user_lean(u):
    return {"id": u["id"], "first_name": u["first_name"], "last_name": u.get("last_name"),
            "full_name": f"{u['first_name']} {u.get('last_name') or ''}".strip(), "email": u.get("email"),
            "phone": u.get("phone"), "gender": u.get("gender"), "created": iso(u["created"]), "uuid": f"user-{u['id']}",
            "visibility": "visible_none", "avatar_medium": None, "avatar_small": None, "avatar_thumb": None}

def family_json(u, pid):
    return {"kids": [kid_json(k, pid) for k in DB["kids"].values() if k["user_id"] == u["id"]],
            "caregivers": [caregiver_json(c) for c in DB["caregivers"].values() if c["owner_id"] == u["id"]],
            "cards": [card_json(c) for c in DB["cards"].values() if c["user_id"] == u["id"]],
            "bank_accounts": [],
            "user_credits": [credit_json(c) for c in DB["user_credits"].values()
                             if c["user_id"] == u["id"] and (pid is None or c["provider_id"] == pid) and not c.get("used")]}

def user_json(u):
    """The signed-in user (sign-in, refresh, change password)."""
    providers = [provider_json(DB["providers"][p]) for p in u["provider_ids"]]
    return dict(user_lean(u), **family_json(u, None), authentication_token=u["token"], providers=providers,
                active_providers=providers, provider_count=len(providers),
                reservations=[], waitlists=[], reviews=[])

def customer_json(u, pid):
    return dict(user_lean(u), **family_json(u, pid), user_id=u["id"])

def kid_json(k, pid=None):
    cohorts = [DB["cohorts"][c] for c in k.get("cohort_ids", [])]
    return {"id": k["id"], "first_name": k["first_name"], "last_name": k.get("last_name"),
            "name": f"{k['first_name']} {k.get('last_name') or ''}".strip(), "birthdate": k.get("birthdate"),
            "gender": k.get("gender"), "allergies": k.get("allergies"), "notes": k.get("notes"), "schools": [],
            "cohorts": [{"id": c["id"], "name": c["name"], "color": c["color"]}
                        for c in cohorts if pid is None or c["provider_id"] == pid]}

def caregiver_json(c):
    return {"id": c["id"], "first_name": c["first_name"], "last_name": c.get("last_name"), "phone": c.get("phone"),
            "email": c.get("email"), "user_id": linked_user_id(c.get("email"))}

def card_json(c):
    return {k: v for k, v in c.items() if k != "user_id"}

def credit_json(c):
    return {"id": c["id"], "code": c.get("code"), "name": c.get("name"), "amount_integer": c.get("amount_integer"),
            "final_price_integer": c.get("final_price_integer"), "amount_used_integer": c.get("amount_used_integer", 0),
            "percent": c.get("percent"), "percent_uses": c.get("percent_uses", 0),
            "percent_uses_redeemed": c.get("percent_uses_redeemed", 0), "eligible_types": c.get("eligible_types", []),
            "provider": provider_lean(c["provider_id"]), "user": {"id": c.get("user_id")}, "created": iso(c["created"]),
            "updated": iso(c["created"]), "expiration_date": iso(c.get("expires")), "used": c.get("used", False)}

def photo_json(p):
    url = photo_url(p)
    return {"id": p["id"], "caption": p.get("caption"), "created": p["created"],
            "small_url": url, "medium_url": url, "large_url": url}

def form_field_json(f):
    return dict({"options": [], "min_value": 0, "max_value": 0, "required": False, "each_attendee": False}, **f)

def extra_json(x):
    kind, eid = x["event"]
    return {"id": x["id"], "title": x["title"], "price_integer": x["price"], "price_with_sales_tax_integer": x["price"],
            "series_only": kind == "series", "max_count": x.get("max_count"), "extra_type": x.get("extra_type"),
            "activity": {"id": eid} if kind == "activity" else None, "kid": None}

def reservation_json(r, aid=None, own_id=False):
    """A reservation. In an activity's reservation_activities (aid given, own_id False) its id is the
    reservation-activity id the app marks attendance with; in bookings it is the reservation's id."""
    ra = r["ras"].get(aid) if aid else None
    e = event_of(r)
    kr = [{"id": x["id"], "kid": kid_json(DB["kids"][k], e["provider_id"]), "attended": x["attended"],
           "signed_out": x["signed_out"], "active_membership": has_membership(k, DB["activities"][aid])}
          for k, x in (ra["kids"].items() if ra else [])]
    return {"id": ra["id"] if ra and not own_id else r["id"], "user_id": r["user_id"],
            "user": user_lean(DB["users"][r["user_id"]]), "title": e["title"],
            "kids": [kid_json(DB["kids"][k], e["provider_id"]) for k in r["kid_ids"]], "kid_reservations": kr,
            "caregivers": [caregiver_json(DB["caregivers"][c]) for c in r["caregiver_ids"] if c in DB["caregivers"]],
            "reservation_extras": [{"id": x["id"], "purchase_count": x["purchase_count"], "extra": extra_json(find_extra(x["extra_id"])),
                                    "kid": kid_json(DB["kids"][x["kid_id"]], e["provider_id"]) if x.get("kid_id") else None}
                                   for x in r["extras"]],
            "completed_form_fields": r["completed_form_fields"], "message": r.get("message"), "notes": r.get("notes"),
            "spots": len(r["kid_ids"]) + r["ticket_spots"], "ticket_spots": r["ticket_spots"],
            "attended": bool(ra and ra["attended"]), "signed_out": bool(ra and ra["signed_out"]),
            "charge_amount_integer": r["charge"], "extras_amount_integer": r["extras_amount"],
            "created": iso(r["created"]), "updated": iso(r["updated"]), "canceled": bool(r.get("canceled")),
            "purchasable": True}

def user_reservation(user, e):
    """The user's reservation for this event: for a series its series booking, for an activity one
    booked for the activity itself (not through a series)."""
    for r in live_reservations():
        if r["user_id"] == user["id"] and (r.get("series_id") == e["id"] if e["kind"] == "series"
                                           else not r.get("series_id") and e["id"] in r["activity_ids"]):
            return r
    return None

def attendance_string(e):
    """Who the event is for, as the feed card's age note shows it (the card adds the spots itself)."""
    if not e.get("for_kids", True):
        return "Grown-ups only"
    lo, hi = e.get("start_months_old") or 0, e.get("end_months_old") or 0
    years = lambda m: str(m // 12) if m >= 36 and m % 12 == 0 else None
    if lo == hi == 0:
        return "All ages"
    if hi == 0:
        return f"{years(lo)} years old and up" if years(lo) else f"{lo} months old and up"
    if lo == 0:
        return f"Up to {years(hi)} years old" if years(hi) else f"Up to {hi} months old"
    if years(lo) and years(hi):
        return f"{years(lo)} to {years(hi)} years old"
    return f"{lo} months to {years(hi)} years old" if years(hi) else f"{lo} to {hi} months old"

def event_json(e, full=False, nest=True, user=None):
    """LeanActivity / LeanSeries, or with full=True FullActivity / FullSeries. nest=False leaves out an
    activity's series and a series' sessions (to stop the recursion)."""
    series = e["kind"] == "series"
    price, tp = e.get("price", 0), e.get("ticket_price", 0)
    spots, avail = e.get("spots") or 0, available(e)
    start, end = span(e)
    venue = DB["venues"][e["venue_id"]]
    location = {"hidden": False, "directions": venue.get("directions"), "location": venue_json(venue)}
    own = user_reservation(user, e) if user else None
    d = {"id": e["id"], "title": e["title"], "unique_product_id": f"{e['kind']}-{e['id']}",
         "attendance_string": attendance_string(e),
         "price_integer": price, "final_price_sibling_integer": sibling_price(e, price), "top_line_price_integer": price,
         "base_price_integer": price, "ticket_price_integer": tp, "final_ticket_price_sibling_integer": sibling_price(e, tp),
         "top_line_ticket_price_integer": tp, "base_ticket_price_integer": tp, "online": e.get("online", False),
         "spots": spots, "available_spots": avail, "reserved_spots": spots - avail, "camp": e.get("camp", False),
         "for_kids": e.get("for_kids", True), "allows_waitlist": e.get("allows_waitlist", False),
         "start_months_old": e.get("start_months_old"), "end_months_old": e.get("end_months_old"),
         "provider": provider_lean(e["provider_id"]), "instructors": [],
         "organizations": [DB["providers"][e["provider_id"]]["organization"]], "photos": [],
         "purchasable_start_time": iso(start - timedelta(days=60)), "purchasable_end_time": iso(end),
         "reservation": reservation_json(own, own_id=True) if own else None,
         "waitlists": [{"id": w["id"], "user": user_lean(DB["users"][w["user_id"]]), "spots": w.get("spots", 1),
                        "kids": [kid_json(DB["kids"][k], e["provider_id"]) for k in w["kid_ids"]],
                        "message": w.get("message")} for w in e.get("waitlists", [])],
         "show_kid_picker": e.get("for_kids", True), "show_ticket_picker": not e.get("for_kids", True) or tp > 0}
    # the customer's own waitlist entry: it lets them book from the waitlist (allowed_entry below)
    d["waitlist"] = next((w for w in d["waitlists"] if user and w["user"]["id"] == user["id"]), None)
    if series:
        d.update(location_series=location, pro_rata=e.get("pro_rata", False))
        if nest:
            d["sessions"] = [event_json(a, full, nest=False) for a in sessions(e)]
    else:
        packages = [p for p in DB["event_packages"].values() if e["id"] in p.get("activity_ids", [])]
        d.update(date_night=e.get("date_night", False), drop_in=e.get("drop_in", False), drop_off=e.get("drop_off", False),
                 start_time=iso(start), end_time=iso(end), start_time_iso_string=iso(start), end_time_iso_string=iso(end),
                 activity_location=location, session_index=e.get("session_index"), purchasable=True,
                 has_memberships=bool(e.get("membership_ids")), has_event_packages=bool(packages), trial=None,
                 user_eligible_for_trial=False, package_eligible=bool(packages))
        if nest and e.get("series_id"):
            d["series"] = event_json(DB["series"][e["series_id"]], full, nest=False)
    if full:
        forms = lambda x: [form_field_json(DB["form_fields"][f]) for f in x.get("form_field_ids", [])]
        parent = DB["series"].get(e.get("series_id")) if not series else None
        key = "series_id" if series else "activity_id"
        res = ([reservation_json(r, own_id=True) for r in live_reservations() if r.get("series_id") == e["id"]] if series
               else [reservation_json(r, e["id"]) for r, _ in reservations_of(e["id"])])
        d.update(about=e.get("about"), indoor=e.get("indoor", False), outdoor=e.get("outdoor", False),
                 instructions=e.get("instructions"), link=None, canceled=False, web_url=None,
                 discounts=e.get("discounts", []), tags=[{"title": t} for t in e.get("tags", [])],
                 extras=[extra_json(x) for x in e.get("extras", []) + (parent.get("extras", []) if parent else [])],
                 max_spots_per_reservation=e.get("max_spots_per_reservation"),
                 customer_photos=[photo_json(p) for p in sorted(DB["photos"].values(), key=lambda p: -p["created"])
                                  if p.get(key) == e["id"]],
                 caregiver_string=None, reservation_activities=res, allowed_entry=d["waitlist"] is not None, total_reviews=0,
                 positive_reviews=0, top_line_deductions=[], top_line_price_modifications=[],
                 assigned_form_fields=forms(e), series_assigned_form_fields=forms(parent) if parent else [],
                 top_line_ticket_deductions=[], ticket_price_modifications=[], caregiver_count=e.get("caregiver_count", 1),
                 reviews=[])
        if not series:
            d.update(day_pass=e.get("day_pass", False), only_purchasable_as_trial=False, package_credits=[],
                     last_photo_share_at=iso(e.get("last_photo_share")),
                     memberships=[membership_json(DB["memberships"][m]) for m in e.get("membership_ids", [])])
    return d

def purchase_json(p):
    kids = [DB["kids"][kp["kid_id"]] for kp in p["kid_purchases"]]
    pid = DB["memberships"][p["membership_id"]]["provider_id"]
    return {"id": p["id"], "user": user_lean(DB["users"][p["user_id"]]), "completed_form_fields": p.get("completed_form_fields", []),
            "kid_purchases": [{"id": kp["id"], "kid_id": k["id"], "first_name": k["first_name"], "last_name": k.get("last_name"),
                               "allergies": k.get("allergies"), "notes": k.get("notes")} for kp, k in zip(p["kid_purchases"], kids)],
            "kids": [kid_json(k, pid) for k in kids], "attendances": p["attendances"], "notes": p.get("notes"),
            "message": p.get("message"), "purchase_count": p["purchase_count"], "canceled": p.get("canceled", False),
            "paused": p.get("paused", False)}

def membership_purchases(m):
    return [p for p in DB["membership_purchases"].values() if p["membership_id"] == m["id"] and not p.get("canceled")]

def membership_json(m, with_purchases=False):
    sib = m.get("sibling_price", m["price"])
    d = {"id": m["id"], "title": m["title"], "about": m.get("about"), "price_integer": m["price"],
         "base_price_integer": m["price"], "final_price_sibling_integer": sib, "top_line_price_integer": m["price"],
         "for_kids": m.get("for_kids", True), "bookmark": None,
         "assigned_form_fields": [form_field_json(DB["form_fields"][f]) for f in m.get("form_field_ids", [])], "photos": [],
         "organization": DB["providers"][m["provider_id"]]["organization"],
         "discounts": [{"name": "Sibling discount", "amount_integer": m["price"] - sib, "discount_type": "additional_attendee"}]
         if sib != m["price"] else [],
         "top_line_price_modifications": [], "visible": m.get("visible", True), "active": m.get("active", True),
         "members": sum(len(p["kid_purchases"]) or 1 for p in membership_purchases(m))}
    for k in ("expiration_period_units", "expiration_period_interval", "minimum_period_units", "minimum_period_interval"):
        d[k] = m.get(k)
    if with_purchases:
        d["purchases"] = [purchase_json(p) for p in membership_purchases(m)]
    return d

def product_json(p):
    return {"id": p["id"], "title": p["title"], "about": p.get("about"), "price_integer": p["price"],
            "base_price_integer": p["price"], "photos": [], "organization": DB["providers"][p["provider_id"]]["organization"],
            "assigned_form_fields": [], "bookmark": None, "credit_eligible": p.get("credit_eligible", True),
            "purchased_inventory": p.get("purchased_inventory", 0), "purchasable_online": True,
            "active": p.get("active", True), "inventory": p.get("inventory"), "max_purchase_count": p.get("max_purchase_count"),
            "top_line_price_modifications": []}

def package_json(p):
    acts = [DB["activities"][a] for a in p.get("activity_ids", [])]
    return {"id": p["id"], "title": p["title"], "about": p.get("about"),
            "organization": DB["providers"][p["provider_id"]]["organization"],
            "activities": [event_json(a, nest=False) for a in acts], "bookmark": None, "price_integer": p["price"],
            "allowed_uses": p["allowed_uses"], "assigned_form_fields": [], "activity_count": len(acts), "expiration_date": None,
            "expiration_period_interval": p.get("expiration_period_interval"),
            "expiration_period_units": p.get("expiration_period_units"), "base_price_integer": p["price"],
            "top_line_price_integer": p["price"], "top_line_price_modifications": []}

# ---------------------------------------------------------------- the request

class Req:
    def __init__(self, handler, url, raw):
        self.headers = handler.headers
        self.q = parse_qs(url.query, keep_blank_values=True)
        self.user = None
        ctype = self.headers.get("Content-Type") or ""
        self.parts = parse_multipart(ctype, raw) if ctype.startswith("multipart/") else {}
        self.body = {}
        if raw.strip() and not ctype.startswith("multipart/"):
            try:
                self.body = json.loads(raw)
            except ValueError:
                raise ApiError(400, "bad_request", "The body is not JSON.")
            if not isinstance(self.body, dict):
                raise ApiError(400, "bad_request", "The body must be a JSON object.")

    def q1(self, key):
        v = self.q.get(key)
        return v[0] if v else None

    def ql(self, key):
        return [v for v in self.q.get(key, []) if v != ""]

    def auth(self):
        token = self.headers.get("Authentication-Token")
        self.user = next((u for u in DB["users"].values() if token and u["token"] == token), None)
        if not self.user:
            raise ApiError(401, "invalid_auth_token", "Your session has expired. Please sign in again.")
        return self.user

    @property
    def pid(self):
        """The provider of the Provider-ID header (the user's first one when absent)."""
        if not self.user["provider_ids"]:
            raise ApiError(403, "no_provider", "This account does not manage a provider.")
        header = (self.headers.get("Provider-ID") or "").strip()
        if header in ("", "-1"):
            return self.user["provider_ids"][0]
        if not header.isdigit() or int(header) not in self.user["provider_ids"]:
            raise ApiError(403, "invalid_provider", "You do not manage this provider.")
        return int(header)

def parse_multipart(ctype, raw):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    if not m:
        raise ApiError(400, "bad_request", "Multipart body without a boundary.")
    parts = {}
    for chunk in raw.split(b"--" + m.group(1).encode())[1:]:
        if chunk.startswith(b"--"):
            break
        head, _, data = chunk.partition(b"\r\n\r\n")
        name = re.search(rb'name="([^"]*)"', head)
        if name:
            parts[name.group(1).decode()] = data[:-2] if data.endswith(b"\r\n") else data
    return parts

# ---------------------------------------------------------------- sessions

def sessions_endpoint(req):
    creds = req.body.get("user")
    if not creds:  # no body: refresh the user of the token
        return {"user": user_json(req.auth()), "recipient_credit": 0.0}
    email, fb = (creds.get("email") or "").strip().lower(), str(creds.get("facebook_id") or "")
    # a Facebook sign-in finds the account linked to that Facebook id, with a token /facebook/login issued for it
    user = next((u for u in DB["users"].values() if (str(u.get("facebook_id")) == fb if fb else u["email"].lower() == email)), None)
    if fb and (not user or FB_TOKENS.get(creds.get("facebook_access_token")) != fb):
        raise ApiError(401, "invalid_facebook_auth", "This Facebook account is not linked to a provider account.")
    if not user:
        raise ApiError(401, "invalid_email", "There is no account with that email.")
    if not fb and creds.get("password") != user.get("password"):
        raise ApiError(401, "invalid_password", "The password is incorrect.")
    if not user["provider_ids"]:
        raise ApiError(403, "no_provider", "This is a parent account, not a provider account.")
    return {"user": user_json(user), "signup": False, "referral": None, "user_credit": None}

# ---------------------------------------------------------------- Facebook (Graph's host is pointed here)

def facebook_login(req):
    """Stands in for Facebook's login dialog: issues an access token for a Facebook user of the seed."""
    fid = str(req.body.get("user") or req.q1("user") or "")
    fb = DB["facebook_users"].get(fid) or throw(graph_error(404, f"(#803) Some of the aliases you requested do not exist: {fid}", 803))
    token = "EAA" + secrets.token_hex(24)
    FB_TOKENS[token] = fid
    return {"access_token": token, "user_id": fid, "expires_in": 5184000,
            "permissions": ["public_profile", "email"]}  # granted; a user may still have no email

def graph_me(req):
    """GET /v6.0/me: the asked fields the token's Facebook user holds."""
    fb = DB["facebook_users"].get(FB_TOKENS.get(req.q1("access_token") or "")) or throw(graph_error(400))
    fields = (req.q1("fields") or "id").split(",")
    return {f: fb[f] for f in ("id", "first_name", "last_name", "email") if f in fields and fb.get(f)}

def graph_other(req, path):
    raise graph_error(400, f"Unsupported request: /v6.0/{path}", 100, "GraphMethodException")

def reset_password(req):
    email = (req.body.get("email") or "").strip().lower()
    user = next((u for u in DB["users"].values() if u["email"].lower() == email), None)
    if not user:
        raise ApiError(404, "invalid_email", "There is no account with that email.")
    token = secrets.token_urlsafe(16)
    RESET_TOKENS[token] = user["id"]
    print(f"[backend] reset_password_token for {user['email']}: {token}", flush=True)  # stands in for the email
    return {"success": True}

def change_password(req):
    b = req.body
    uid = RESET_TOKENS.get(b.get("reset_password_token") or "")
    if uid is None:
        raise invalid("This reset link is not valid or was already used.")
    password = b.get("password") or ""
    if len(password) < 6:
        raise ApiError(422, "password_length_error", "The password must have at least 6 characters.")
    if password != b.get("password_confirmation"):
        raise invalid("The passwords do not match.")
    del RESET_TOKENS[b["reset_password_token"]]
    user = DB["users"][uid]
    user["password"] = password
    return {"user": user_json(user), "signup": False}

def logout(req):
    req.user["token"] = secrets.token_hex(16)
    return "Signed out"  # logout is a Call<String>: a JSON string

def install(req):
    return {}

def terminal(req):
    return {"object": "terminal.connection_token", "secret": "pst_test_" + secrets.token_hex(12)}

# ---------------------------------------------------------------- events

def age_bucket(v):
    v = int(v)
    pairs = {0: (0, 6), 6: (0, 6), 7: (7, 12), 12: (7, 12), 13: (13, 18), 18: (13, 18), 19: (19, 23), 23: (19, 23)}
    return pairs.get(v, (v, v + 11))

def event_flags(e):
    price, tp = e.get("price", 0), e.get("ticket_price", 0)
    flags = {k: bool(e.get(k)) for k in ("date_night", "camp", "drop_in", "day_pass", "indoor", "outdoor", "drop_off")}
    return dict(flags, series=e["kind"] == "series" or bool(e.get("series_id")), paid=price > 0 or tp > 0,
                free=price == 0 and tp == 0, offers_discount=bool(e.get("discounts")),
                grown_ups=not e.get("for_kids", True) or tp > 0, sold_out=available(e) == 0,
                waitlisted=bool(e.get("waitlists")))

def event_matches(e, req, t):
    start, end = span(e)
    if req.q1("ongoing") == "true":
        if not start - timedelta(hours=2) <= t <= end + timedelta(hours=5):
            return False
    elif req.q1("past") == "true":
        if end >= t:
            return False
    elif not req.q1("date") and end < t:
        return False
    search = (req.q1("search") or "").strip().lower()
    if search and search not in e["title"].lower():
        return False
    flags = event_flags(e)
    if any(req.q1(k) == "true" and not flags[k] for k in FLAGS):
        return False
    if req.q1("online") == "true" and not e.get("online"):
        return False
    if req.ql("months[]"):
        if not e.get("for_kids", True):
            return False
        lo, hi = e.get("start_months_old") or 0, e.get("end_months_old")
        hi = 10 ** 6 if hi is None else hi
        if not any(a <= hi and b >= lo for a, b in map(age_bucket, req.ql("months[]"))):
            return False
    days = {a["start_dt"].date() + timedelta(days=i) for a in sessions(e)
            for i in range((a["end_dt"].date() - a["start_dt"].date()).days + 1)}
    wanted = {d.strip('"') for d in req.ql("dates[]")} | ({req.q1("date")} if req.q1("date") else set())
    if wanted and not wanted & {d.isoformat() for d in days}:
        return False
    if req.ql("day[]") and not set(req.ql("day[]")) & {WEEKDAYS[d.weekday()] for d in days}:
        return False
    venues = {int_param(v) for v in req.ql("location_ids[]")}
    if venues and not venues & {a["venue_id"] for a in sessions(e)}:
        return False
    return True

def events(req):
    pid, t = req.pid, now()
    past = req.q1("past") == "true"
    acts = sorted((a for a in DB["activities"].values() if a["provider_id"] == pid and event_matches(a, req, t)),
                  key=lambda a: a["start_dt"], reverse=past)
    page, meta = paginate(acts, req)
    series = []
    if req.q1("show_series") == "true" and meta["page"] == 1:
        series = sorted((s for s in DB["series"].values() if s["provider_id"] == pid and event_matches(s, req, t)),
                        key=lambda s: span(s)[0], reverse=past)
    return dict(activities=[event_json(a) for a in page], series=[event_json(s) for s in series], **meta)

def activity(req, aid):
    a = scoped("activities", aid, req.pid, "Activity")
    user = customer(req, req.q1("user_id")) if req.q1("user_id") else None
    return {"activity": event_json(a, full=True, user=user)}

def series_endpoint(req, sid):
    s = scoped("series", sid, req.pid, "Series")
    user = customer(req, req.q1("user_id")) if req.q1("user_id") else None
    return {"series": event_json(s, full=True, user=user)}

# ---------------------------------------------------------------- customers, members, memberships, store

def name_match(search, *fields):
    search = (search or "").strip().lower()
    return not search or any(search in (f or "").lower() for f in fields) or search in " ".join(f or "" for f in fields).lower()

def customers(req):
    pid = req.pid
    found = sorted((u for u in DB["users"].values() if pid in u["customer_of"]
                    and name_match(req.q1("search"), u["first_name"], u.get("last_name"), u.get("email"), u.get("phone"))),
                   key=lambda u: ((u.get("last_name") or "").lower(), u["first_name"].lower()))
    page, meta = paginate(found, req)
    return dict(customers=[customer_json(u, pid) for u in page], **meta)

def create_customer(req):
    pid, c = req.pid, req.body.get("customer") or {}
    first, last = (c.get("first_name") or "").strip(), (c.get("last_name") or "").strip()
    phone, email = (c.get("phone") or "").strip() or None, (c.get("email") or "").strip() or None
    if not first or not last:
        raise invalid("First and last name are required.")
    if not phone and not email:
        raise invalid("A phone number or an email is required.")
    existing = DB["users"].get(int_param(c.get("id"))) if c.get("id") else None
    existing = existing if existing and pid in existing["customer_of"] else None
    if email and linked_user_id(email) not in (None, existing and existing["id"]):
        raise ApiError(422, "user_already_exists", "A customer with this email already exists.")
    if existing:
        existing.update(first_name=first, last_name=last, phone=phone, email=email or existing["email"])
        return {"customer": customer_json(existing, pid)}
    u = {"id": next(IDS), "first_name": first, "last_name": last, "phone": phone, "email": email or "",
         "password": None, "token": secrets.token_hex(16), "provider_ids": [], "customer_of": [pid], "created": now()}
    DB["users"][u["id"]] = u
    return {"customer": customer_json(u, pid)}

def enrollment(req):
    a = scoped("activities", req.q1("activity_id"), req.pid, "Activity")
    phone = digits(req.q1("phone"))
    if not phone:
        raise ApiError(400, "bad_request", "A phone number is required.")
    owners = [u["id"] for u in DB["users"].values() if digits(u.get("phone")) == phone]
    owners += [c["owner_id"] for c in DB["caregivers"].values() if digits(c.get("phone")) == phone]
    user = next((DB["users"][o] for o in owners if req.pid in DB["users"][o]["customer_of"]), None)
    if not user:
        raise ApiError(404, "no_enrollment", "No family with this phone number was found.")
    enrolled = {k for _, ra in reservations_of(a["id"]) for k in ra["kids"]}
    free = available(a)
    kids = []
    for k in (k for k in DB["kids"].values() if k["user_id"] == user["id"]):
        age = age_months(k["birthdate"], a["start_dt"].date()) if k.get("birthdate") else None
        hi = a.get("end_months_old")
        in_range = age is not None and (a.get("start_months_old") or 0) <= age <= (10 ** 6 if hi is None else hi)
        message = ("Already signed up" if k["id"] in enrolled else "Not in the age range" if not in_range
                   else "Sold out" if free == 0 else None)
        kids.append({"id": k["id"], "first_name": k["first_name"], "enrolled": k["id"] in enrolled,
                     "eligible": message is None, "message": message})
    return {"user": {"id": user["id"], "first_name": user["first_name"], "kids": kids,
                     "caregivers": [caregiver_json(c) for c in DB["caregivers"].values() if c["owner_id"] == user["id"]]}}

def member_rows(pid, search):
    rows = {}
    for p in sorted(DB["membership_purchases"].values(), key=lambda p: p["id"]):
        m = DB["memberships"][p["membership_id"]]
        if m["provider_id"] != pid or p.get("canceled"):
            continue
        people = ([(("kid", kp["kid_id"]), DB["kids"][kp["kid_id"]], kp["id"]) for kp in p["kid_purchases"]]
                  or [(("user", p["user_id"]), DB["users"][p["user_id"]], None)])
        for key, who, kp_id in people:
            row = rows.setdefault(key, {"id": who["id"], "first_name": who["first_name"], "last_name": who.get("last_name"),
                                        "name": f"{who['first_name']} {who.get('last_name') or ''}".strip(),
                                        "allergies": who.get("allergies") if key[0] == "kid" else None,
                                        "notes": who.get("notes") if key[0] == "kid" else p.get("notes"), "memberships": []})
            row["memberships"].append({"id": m["id"], "title": m["title"], "kid_purchase_id": kp_id, "purchase_id": p["id"]})
    return sorted((r for r in rows.values() if name_match(search, r["first_name"], r["last_name"])),
                  key=lambda r: r["name"].lower())

def members(req):
    page, meta = paginate(member_rows(req.pid, req.q1("search")), req)
    return dict(members=page, **meta)

def memberships(req):
    found = [m for m in DB["memberships"].values() if m["provider_id"] == req.pid and name_match(req.q1("search"), m["title"])]
    page, meta = paginate(found, req)
    return dict(memberships=[membership_json(m) for m in page], **meta)

def membership(req, mid):
    return {"membership": membership_json(scoped("memberships", mid, req.pid, "Membership"), True), "page": 1, "last_page": True}

def store(req):
    pid, category, search = req.pid, req.q1("category"), req.q1("search")
    pick = lambda table, ok: [("products" if table == "products" else table, o) for o in DB[table].values()
                              if o["provider_id"] == pid and ok(o) and name_match(search, o["title"])]
    items = []
    if category in (None, "", "product"):
        items += pick("products", lambda o: o.get("active", True))
    if category in (None, "", "event_package"):
        items += pick("event_packages", lambda o: True)
    if category in (None, "", "membership"):
        items += pick("memberships", lambda o: o.get("visible", True) and o.get("active", True))
    page, meta = paginate(items, req)
    render = {"products": product_json, "event_packages": package_json, "memberships": membership_json}
    out = {k: [render[k](o) for t, o in page if t == k] for k in render}
    return dict(out, **meta)

# ---------------------------------------------------------------- bookings

def booking(req):
    user = customer(req, req.q1("user_id"))
    pid = req.pid
    if req.q1("activity_id") or req.q1("series_id"):
        a = scoped("activities", req.q1("activity_id"), pid, "Activity") if req.q1("activity_id") else None
        s = scoped("series", req.q1("series_id"), pid, "Series") if req.q1("series_id") else None
        return reservation_booking(pid, user, a, s)
    d = {"user": customer_json(user, pid)}
    if req.q1("membership_id"):
        m = scoped("memberships", req.q1("membership_id"), pid, "Membership")
        mine = [p for p in membership_purchases(m) if p["user_id"] == user["id"]]
        d.update(membership=membership_json(m), membership_purchase=purchase_json(mine[-1]) if mine else None)
    elif req.q1("product_id"):
        d["product"] = product_json(scoped("products", req.q1("product_id"), pid, "Product"))
    elif req.q1("event_package_id"):
        d["event_package"] = package_json(scoped("event_packages", req.q1("event_package_id"), pid, "Class pack"))
    else:
        raise ApiError(400, "bad_request", "Say what is being booked.")
    return d

def reservation_booking(pid, user, a, s, reservation=None):
    """ReservationResponse: the user, the event(s), the user's reservations and credits for them."""
    target = a or s
    d = {"user": customer_json(user, pid), "activity": event_json(a, True, user=user) if a else None,
         "series": event_json(s, True, user=user) if s else None, "reservation": reservation}
    if a:
        r = user_reservation(user, a)
        d["activity_reservation"] = reservation_json(r, a["id"], own_id=True) if r else None
    if s:
        r = user_reservation(user, s)
        d["series_reservation"] = reservation_json(r, own_id=True) if r else None
    packs = packs_for(user, a)
    d["package_credits"] = ({"id": packs[0]["id"], "title": DB["event_packages"][packs[0]["event_package_id"]]["title"],
                             "remaining_uses": sum(p["remaining_uses"] for p in packs)} if packs else None)
    d["membership_credits"] = [{"id": k["id"], "kid_id": k["id"], "credits": None} for k in DB["kids"].values()
                               if a and k["user_id"] == user["id"] and has_membership(k["id"], a)]
    d["schedule"] = {"id": target["id"], "last_date": iso(span(target)[1])}
    return d

def check_payment(user, b):
    if b.get("card_id") and not any(c["id"] == b["card_id"] and c["user_id"] == user["id"] for c in DB["cards"].values()):
        raise invalid("That card does not belong to this customer.")
    if b.get("bank_account_id"):
        raise invalid("That bank account does not belong to this customer.")

def save_reservation(req, r, user, rb, kid_ids, tickets):
    """Validates and applies the full (cumulative) state the app sends for a reservation."""
    e = event_of(r)
    kid_ids = list(dict.fromkeys(int(k) for k in kid_ids or []))
    tickets = int(tickets or 0)
    for k in kid_ids:
        if k not in DB["kids"] or DB["kids"][k]["user_id"] != user["id"]:
            raise invalid(f"Kid {k} does not belong to this customer.")
    caregiver_ids = list(dict.fromkeys(int(c) for c in rb.get("caregiver_ids") or []))
    for c in caregiver_ids:
        if c not in DB["caregivers"] or DB["caregivers"][c]["owner_id"] != user["id"]:
            raise invalid(f"Caregiver {c} does not belong to this customer.")
    if not kid_ids and not tickets:
        raise invalid("Choose at least one kid or ticket.")
    for a in sessions(e):
        booked = {k for other, ra in reservations_of(a["id"]) if other is not r for k in ra["kids"]} & set(kid_ids)
        if booked:
            raise invalid(f"{DB['kids'][booked.pop()]['first_name']} is already booked for {a['title']}.")
    need = len(kid_ids) + tickets - (len(r.get("kid_ids", [])) + r.get("ticket_spots", 0))
    # a customer on the waitlist is let in (allowed_entry) even when the event is full
    if need > 0 and not any(w["user_id"] == user["id"] for w in e.get("waitlists", [])):
        for a in sessions(e):
            free = available(a)
            if free == 0:
                raise ApiError(422, "sold_out", f"{a['title']} is sold out.")
            if need > free:
                raise ApiError(422, "not_enough_spots", f"Only {free} spots are left for {a['title']}.")
    extras = []
    for x in rb.get("reservation_extras") or []:
        extra = find_extra(int(x["extra_id"]))
        if extra["event"] not in ((e["kind"], e["id"]), ("series", e.get("series_id"))):
            raise invalid(f"Extra {extra['id']} is not offered for this event.")
        if x.get("kid_id") and int(x["kid_id"]) not in kid_ids:
            raise invalid("An extra is for a kid who is not in the reservation.")
        if int(x.get("purchase_count") or 0) > 0:
            extras.append({"id": next(IDS), "extra_id": extra["id"], "kid_id": x.get("kid_id"),
                           "purchase_count": int(x["purchase_count"])})
    _, ex = charge(e, kid_ids, tickets, extras)
    due = reservation_due(user, req.pid, e, r, kid_ids, tickets, ex)
    r.update(kid_ids=kid_ids, ticket_spots=tickets, caregiver_ids=caregiver_ids, extras=extras, updated=now(),
             message=rb.get("message", r.get("message")), notes=rb.get("notes", r.get("notes")),
             completed_form_fields=rb.get("completed_form_fields") or r.get("completed_form_fields", []))
    r.setdefault("created", r["updated"])
    build_ras(r)
    r["charge"], r["extras_amount"] = r.get("charge", 0) + due, ex
    DB["reservations"][r["id"]] = r
    if req.pid not in user["customer_of"]:
        user["customer_of"].append(req.pid)

def reservation_target(req, rb):
    """(series id, activity ids, kid ids, ticket spots) from a reservation body."""
    if rb.get("series_id"):
        s = scoped("series", rb["series_id"], req.pid, "Series")
        return s["id"], s["session_ids"], rb.get("kid_ids"), rb.get("ticket_spots")
    entries = rb.get("activities") or []
    if len(entries) != 1:
        raise ApiError(400, "bad_request", "Book one activity or one series.")
    a = scoped("activities", entries[0].get("activity_id"), req.pid, "Activity")
    return (None, [a["id"]], entries[0].get("kid_ids") or rb.get("kid_ids"),
            entries[0].get("ticket_spots") or rb.get("ticket_spots"))

def reservation_reply(req, r, user):
    a, s = (None, DB["series"][r["series_id"]]) if r.get("series_id") else (DB["activities"][r["activity_ids"][0]], None)
    return reservation_booking(req.pid, user, a, s, reservation_json(r, a and a["id"], own_id=True))

def create_reservation(req):
    b, rb = req.body, req.body.get("reservation") or {}
    user = customer(req, b.get("customer_id") or b.get("user_id"))
    check_payment(user, b)
    sid, aids, kids, tickets = reservation_target(req, rb)
    r = {"id": next(IDS), "user_id": user["id"], "series_id": sid, "activity_ids": aids}
    save_reservation(req, r, user, rb, kids, tickets)
    return reservation_reply(req, r, user)

def update_reservation(req, rid):
    b, rb = req.body, req.body.get("reservation") or {}
    r = DB["reservations"].get(int(rid))
    if not r or r.get("canceled") or event_of(r)["provider_id"] != req.pid:
        raise not_found("Reservation")
    user = DB["users"][r["user_id"]]
    if b.get("user_id") and int(b["user_id"]) != user["id"]:
        raise invalid("The reservation belongs to another customer.")
    check_payment(user, b)
    sid, aids, kids, tickets = reservation_target(req, rb)
    if sid != r.get("series_id") or (not sid and aids != r["activity_ids"]):
        raise invalid("A reservation cannot move to another event.")
    save_reservation(req, r, user, rb, kids, tickets)
    return reservation_reply(req, r, user)

def purchase(req):
    b, p = req.body, req.body.get("purchase") or {}
    user, pid = customer(req, b.get("user_id")), req.pid
    check_payment(user, b)
    n = int(p.get("purchase_count") or 1)
    if n < 1:
        raise invalid("Buy at least one.")
    if "membership_id" in p:
        m = scoped("memberships", p["membership_id"], pid, "Membership")
        kid_ids = [int(k) for k in p.get("kid_ids") or []]
        if m.get("for_kids", True) and not kid_ids:
            raise invalid("Choose the kids this membership is for.")
        for k in kid_ids:
            if k not in DB["kids"] or DB["kids"][k]["user_id"] != user["id"]:
                raise invalid(f"Kid {k} does not belong to this customer.")
        # as BaseMembershipPurchaseActivity: the first unit at full price unless the customer already holds one
        sib = m.get("sibling_price", m["price"])
        due = (len(kid_ids) or n) * sib + (0 if any(x["user_id"] == user["id"] for x in membership_purchases(m)) else m["price"] - sib)
        row = {"id": next(IDS), "membership_id": m["id"], "user_id": user["id"], "purchase_count": len(kid_ids) or n,
               "kid_purchases": [{"id": next(IDS), "kid_id": k} for k in kid_ids], "attendances": [],
               "message": p.get("message"), "completed_form_fields": p.get("completed_form_fields") or []}
        DB["membership_purchases"][row["id"]] = row
    elif "product_id" in p:
        prod = scoped("products", p["product_id"], pid, "Product")
        if prod.get("inventory") is not None and n > prod["inventory"] - prod.get("purchased_inventory", 0):
            raise ApiError(422, "not_enough_spots", f"Only {prod['inventory'] - prod.get('purchased_inventory', 0)} left.")
        if prod.get("max_purchase_count") and n > prod["max_purchase_count"]:
            raise invalid(f"At most {prod['max_purchase_count']} per purchase.")
        prod["purchased_inventory"] = prod.get("purchased_inventory", 0) + n
        due = n * prod["price"]
        row = {"id": next(IDS), "product_id": prod["id"], "user_id": user["id"], "purchase_count": n}
        DB["product_purchases"][row["id"]] = row
    elif "event_package_id" in p:
        pkg = scoped("event_packages", p["event_package_id"], pid, "Class pack")
        due = n * pkg["price"]
        row = {"id": next(IDS), "event_package_id": pkg["id"], "user_id": user["id"], "remaining_uses": pkg["allowed_uses"] * n}
        DB["package_purchases"][row["id"]] = row
    else:
        raise ApiError(400, "bad_request", "Say what is being bought.")
    row["charge"] = spend_credits(user, pid, None, due, kind=next(k for k in ("membership", "product", "event_package") if k + "_id" in p))
    print(f"[backend] purchase {row['id']} by user {user['id']}: {due} due, {row['charge']} charged after credits", flush=True)
    if pid not in user["customer_of"]:
        user["customer_of"].append(pid)
    return {}

# ---------------------------------------------------------------- attendance, check-ins, signatures

def find_attendance_targets(pid, kid_reservation_ids=(), reservation_activity_ids=()):
    found = []
    for r in live_reservations():
        if event_of(r)["provider_id"] != pid:
            continue
        for ra in r["ras"].values():
            if ra["id"] in reservation_activity_ids:
                found.append(ra)
            found += [kr for kr in ra["kids"].values() if kr["id"] in kid_reservation_ids]
    if len(found) != len(set(kid_reservation_ids)) + len(set(reservation_activity_ids)):
        raise not_found("Reservation")
    return found

def attendance(req):
    b, pid = req.body, req.pid
    att, attended = b.get("attendance") or {}, b.get("attended", True) is not False
    if att.get("kid_reservation_id") or att.get("reservation_activity_id"):
        krs = [att["kid_reservation_id"]] if att.get("kid_reservation_id") else []
        for x in find_attendance_targets(pid, krs, [] if krs else [att["reservation_activity_id"]]):
            x["attended"] = attended
        return {}
    kp_ids = att.get("kid_purchase_ids") or ([att["kid_purchase_id"]] if att.get("kid_purchase_id") else [])
    if not kp_ids and not att.get("purchase_id"):
        raise ApiError(400, "bad_request", "Say who attended.")
    day = att.get("attendance_date") or TODAY.isoformat()
    try:
        if date.fromisoformat(day) > now().date():
            raise invalid("Check-ins cannot be in the future.")
    except ValueError:
        raise invalid("attendance_date must be yyyy-MM-dd.")
    targets = []
    for p in DB["membership_purchases"].values():
        if DB["memberships"][p["membership_id"]]["provider_id"] != pid or p.get("canceled"):
            continue
        targets += [(p, kp["kid_id"]) for kp in p["kid_purchases"] if kp["id"] in kp_ids]
        if not kp_ids and p["id"] == att.get("purchase_id"):
            targets.append((p, None))
    if len(targets) != max(len(kp_ids), 1):
        raise not_found("Membership purchase")
    for p, kid_id in targets:
        if p.get("paused"):
            raise ApiError(422, "membership_not_usable", "This membership is paused.")
        same = [x for x in p["attendances"] if x["kid_id"] == kid_id and x["attendance_date"] == day]
        if attended and not same:
            p["attendances"].append({"id": next(IDS), "kid_id": kid_id, "attendance_date": day, "notes": att.get("notes")})
        elif not attended:
            p["attendances"] = [x for x in p["attendances"] if x not in same]
    return {}

def signature(req):
    image, kind = req.parts.get("signature[image]"), (req.parts.get("signature[signature_type]") or b"").decode()
    if not image or kind not in ("sign_in", "sign_out"):
        raise ApiError(400, "bad_request", "A signature image and a signature_type of sign_in or sign_out are required.")
    krs = [int_param(x) for x in req.ql("kid_reservation_ids[]")]
    ras = [int_param(x) for x in req.ql("reservation_activity_ids[]")]
    if not krs and not ras:
        raise ApiError(400, "bad_request", "Say who is signed in or out.")
    for x in find_attendance_targets(req.pid, krs, ras):
        x["attended" if kind == "sign_in" else "signed_out"] = True
    caregiver = (req.parts.get("signature[caregiver_id]") or b"").decode() or None
    sid = next(IDS)
    DB["signatures"][sid] = {"id": sid, "signature_type": kind, "caregiver_id": caregiver, "kid_reservation_ids": krs,
                             "reservation_activity_ids": ras, "image_bytes": len(image), "created": iso(now())}
    return {"success": True}

# ---------------------------------------------------------------- kids, caregivers, cards, credits

def save_kid(req, kid_id=None):
    """POST /kids {kid, user_id} creates a kid of that customer; PATCH /kids/{id} {kid} edits one."""
    if kid_id:
        kid = dict(DB["kids"].get(int(kid_id)) or {}) or throw(not_found("Kid"))
        customer(req, kid["user_id"])
    else:
        kid = {"id": next(IDS), "user_id": customer(req, req.body.get("user_id"))["id"], "cohort_ids": []}
    k = req.body.get("kid") or {}
    kid.update({f: k[f] for f in ("first_name", "last_name", "gender", "allergies", "notes") if f in k})
    if "birthdate" in k:
        kid["birthdate"] = norm_date(k["birthdate"])
    if not (kid.get("first_name") or "").strip() or not kid.get("birthdate"):
        raise invalid("First name and birthday are required.")
    DB["kids"][kid["id"]] = kid
    return {"kid": kid_json(kid, req.pid)}

def save_caregiver(req, cid=None):
    """POST /caregivers {caregiver, user_id} adds one to that customer; PATCH /caregivers/{id} edits one."""
    if cid:
        c = dict(DB["caregivers"].get(int(cid)) or {}) or throw(not_found("Caregiver"))
        customer(req, c["owner_id"])
    else:
        c = {"id": next(IDS), "owner_id": customer(req, req.body.get("user_id"))["id"]}
    body = req.body.get("caregiver") or {}
    c.update({f: (body[f] or "").strip() or None for f in ("first_name", "last_name", "phone", "email") if f in body})
    if not c.get("first_name") or not (c.get("phone") or c.get("email")):
        raise invalid("A caregiver needs a first name and a phone number or an email.")
    DB["caregivers"][c["id"]] = c
    return {"caregiver": caregiver_json(c)}

def create_card(req):
    user, card = customer(req, req.body.get("user_id")), dict(req.body.get("card") or {})
    if not card.get("last4") or not req.body.get("stripeToken"):
        raise invalid("The card and its token are required.")
    mine = [c for c in DB["cards"].values() if c["user_id"] == user["id"]]
    card.update(id=next(IDS), user_id=user["id"], primary=not mine, chargeable=True)
    DB["cards"][card["id"]] = card
    return {"card": card_json(card)}

def user_credits(req):
    user = customer(req, req.q1("user_id"))
    return {"user_credits": [credit_json(c) for c in DB["user_credits"].values()
                             if c["user_id"] == user["id"] and c["provider_id"] == req.pid and not c.get("used")]}

def redeem(req):
    b = req.body
    user = customer(req, b.get("user_id"))
    code = (b.get("name") or "").strip().lower()
    promo = next((p for p in DB["promo_codes"].values() if p["provider_id"] == req.pid and p["code"].lower() == code), None)
    if not promo:
        raise not_found("Promo code")
    if promo.get("expires") and promo["expires"] < now():
        raise invalid("This promo code has expired.")
    e = (scoped("activities", b["activity_id"], req.pid, "Activity") if b.get("activity_id") else
         scoped("series", b["series_id"], req.pid, "Series") if b.get("series_id") else None)
    if e and not credit_fits(promo, e):
        raise invalid("This promo code cannot be used for this event.")
    if any(c["user_id"] == user["id"] and c.get("code") == promo["code"] for c in DB["user_credits"].values()):
        raise invalid("This customer has already redeemed this code.")
    credit = {k: promo.get(k) for k in ("provider_id", "code", "name", "amount_integer", "final_price_integer", "percent",
                                         "percent_uses", "eligible_types", "expires")}
    credit.update(id=next(IDS), user_id=user["id"], created=now())
    DB["user_credits"][credit["id"]] = credit
    return {"user_credit": credit_json(credit)}

# ---------------------------------------------------------------- photos

def photo_event(req, activity_id, series_id):
    if activity_id:
        return scoped("activities", activity_id, req.pid, "Activity")
    if series_id:
        return scoped("series", series_id, req.pid, "Series")
    raise ApiError(400, "bad_request", "activity_id or series_id is required.")

def scoped_photo(req, photo_id):
    p = DB["photos"].get(int(photo_id))
    if not p:
        raise not_found("Photo")
    photo_event(req, p.get("activity_id"), p.get("series_id"))
    return p

def upload_photo(req):
    e = photo_event(req, req.q1("activity_id"), req.q1("series_id"))
    image = req.parts.get("photo[image]")
    if not image:
        raise ApiError(400, "bad_request", "The photo[image] part is missing.")
    p = {"id": next(IDS), "activity_id" if e["kind"] == "activity" else "series_id": e["id"], "caption": None,
         "created": int(now().timestamp() * 1000), "bytes": image}
    DB["photos"][p["id"]] = p
    return {"photo": photo_json(p)}

def caption_photo(req, photo_id):
    p = scoped_photo(req, photo_id)
    p["caption"] = req.q1("photo[caption]") or None
    return {"photo": photo_json(p)}

def delete_photo(req, photo_id):
    del DB["photos"][scoped_photo(req, photo_id)["id"]]
    return {"success": True}

def share_photos(req):
    e = photo_event(req, req.body.get("activity_id"), req.body.get("series_id"))
    key = "activity_id" if e["kind"] == "activity" else "series_id"
    if not any(p.get(key) == e["id"] for p in DB["photos"].values()):
        raise invalid("There are no photos to share.")
    e["last_photo_share"] = now()
    sid = next(IDS)
    DB["shares"][sid] = {"id": sid, key: e["id"], "recipient_ids": req.body.get("recipient_ids") or []}
    return {}

def serve_photo(req, photo_id):
    p = DB["photos"].get(int(photo_id))
    if not p:
        raise not_found("Photo")
    return p["bytes"]

# ---------------------------------------------------------------- HTTP

ROUTES = [  # method, path pattern, handler, needs a signed-in user
    ("POST", r"/providers/v1/sessions", sessions_endpoint, False),
    ("POST", r"/providers/v1/sessions/reset_password", reset_password, False),
    ("POST", r"/providers/v1/sessions/change_password", change_password, False),
    ("DELETE", r"/providers/v1/sessions/logout", logout, True),
    ("POST", r"/v1/sessions/install", install, False),
    ("GET", r"/v1/checkout/terminal", terminal, True),
    ("GET", r"/providers/v1/events", events, True),
    ("GET", r"/providers/v1/activities/(\d+)", activity, True),
    ("GET", r"/providers/v1/series/(\d+)", series_endpoint, True),
    ("GET", r"/providers/v1/customers/enrollment", enrollment, True),
    ("GET", r"/providers/v1/customers", customers, True),
    ("POST", r"/providers/v1/customers", create_customer, True),
    ("GET", r"/providers/v1/users/booking", booking, True),
    ("GET", r"/providers/v1/users/credits", user_credits, True),
    ("GET", r"/providers/v1/members", members, True),
    ("GET", r"/providers/v1/memberships", memberships, True),
    ("GET", r"/providers/v1/memberships/(\d+)", membership, True),
    ("GET", r"/providers/v1/store", store, True),
    ("POST", r"/providers/v1/purchases", purchase, True),
    ("POST", r"/providers/v1/attendances", attendance, True),
    ("POST", r"/providers/v1/reservations", create_reservation, True),
    ("PATCH", r"/providers/v1/reservations/(\d+)", update_reservation, True),
    ("POST", r"/providers/v1/kids", save_kid, True),
    ("PATCH", r"/providers/v1/kids/(\d+)", save_kid, True),
    ("POST", r"/providers/v1/caregivers", save_caregiver, True),
    ("PATCH", r"/providers/v1/caregivers/(\d+)", save_caregiver, True),
    ("POST", r"/providers/v1/cards", create_card, True),
    ("POST", r"/providers/v1/user_credits", redeem, True),
    ("POST", r"/providers/v1/signatures", signature, True),
    ("POST", r"/providers/v1/photos/share", share_photos, True),
    ("POST", r"/providers/v1/photos", upload_photo, True),
    ("PATCH", r"/providers/v1/photos/(\d+)", caption_photo, True),
    ("DELETE", r"/providers/v1/photos/(\d+)", delete_photo, True),
    ("GET", r"/photos/(\d+)\.jpg", serve_photo, False),
    ("POST", r"/facebook/login", facebook_login, False),
    ("GET", r"/v6\.0/me", graph_me, False),
    ("GET", r"/v6\.0/(.+)", graph_other, False),
    ("POST", r"/v6\.0/(.+)", graph_other, False),
]

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self): self.answer("GET")
    def do_POST(self): self.answer("POST")
    def do_PATCH(self): self.answer("PATCH")
    def do_PUT(self): self.answer("PUT")
    def do_DELETE(self): self.answer("DELETE")

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                if size == 0:
                    self.rfile.readline()
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n) if n else b""

    def answer(self, method):
        url = urlsplit(self.path)
        path = url.path.rstrip("/") or "/"
        try:
            raw = self.read_body()
            CUR.host = self.headers.get("Host")
            matches = [(m, re.fullmatch(p, path), fn, auth) for m, p, fn, auth in ROUTES if re.fullmatch(p, path)]
            if not matches:
                raise ApiError(404, "not_found", f"There is no {path}.")
            route = next((r for r in matches if r[0] == method), None)
            if not route:
                raise ApiError(405, "bad_request", f"{method} is not allowed on {path}.")
            _, match, fn, needs_user = route
            with LOCK:
                req = Req(self, url, raw)
                if needs_user:
                    req.auth()
                out = fn(req, *match.groups())
            if isinstance(out, bytes):
                self.send(200, out, "image/jpeg")
            else:
                self.send(200, json.dumps(out).encode(), "application/json; charset=utf-8")
        except ApiError as e:
            self.send(e.status, json.dumps(getattr(e, "body", None) or {"error_code": e.code, "error_message": e.message}).encode(),
                      "application/json; charset=utf-8")
        except Exception as e:  # a bug here must still answer in the app's error shape
            traceback.print_exc()
            self.send(500, json.dumps({"error_code": "internal_server_error", "error_message": str(e)}).encode(),
                      "application/json; charset=utf-8")

    def send(self, status, body, ctype):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

def main():
    global PORT
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend API.")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    args = parser.parse_args()
    PORT = args.port
    load(args.seed)
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    server.daemon_threads = True
    print(f"[backend] stand-in API on http://127.0.0.1:{PORT} (seed {args.seed}, times relative to {iso(START)})", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
    return 0

if __name__ == "__main__":
    sys.exit(main())
