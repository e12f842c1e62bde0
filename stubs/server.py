#!/usr/bin/env python3
"""Stand-in for the facility web API and the version service of HNCCT Mobile, for local runs
and tests. Python 3 standard library only.

    python3 stubs/server.py --port 8080 [--host 127.0.0.1] [--store FILE] [--devices FILE]

Prints "listening on http://HOST:PORT/" when ready (--port 0 picks a free port). Point the app
at it with the Java system properties
    hncct.base_url    = http://127.0.0.1:8080/api/      (Globals.APIs.BASE_URL)
    hncct.version_url = http://127.0.0.1:8080/version/  (Globals.APIs.APP_VERSION)

Routes (every reply is HTTP 200 with a JSON body):
    GET  /version/<package>/<version>  {"response_code": "100" same version | "101" unknown
                                        package | "102" a part missing | "103" other version}
    GET  /api/device/<IMEI>            facility and users of the device (stubs/devices.json)
    GET  /api/master_record/<fid>      every record uploaded for facility fid, as the app's
                                       master data lists
    GET  /api/cnic_content?facility_id=&name=&cnic=&reg=&mrn=&contact=
                                       registrations of that facility matching all non-empty
                                       params (substring, case-insensitive)
    POST /api/<upload path>            stores the JSON body with its top-level facility_id;
                                       {"status": true, "message": "saved"}
Unknown paths answer {"status": false, "message": ...}.

Records are kept in memory, and also in --store FILE (JSON) when given, so they survive a
restart. The app treats a body containing "failed" (and, for device/, "http") specially, so those
words are written with a JSON \\u escape in every reply: the parsed text is unchanged.
"""

import argparse
import json
import os
import re
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote_to_bytes

API_PREFIX = "/api/"
VERSION_PREFIX = "/version/"

# upload path -> (name of the section object in the body, master data list it feeds or None)
UPLOADS = {
    "mother_data": ("mother_reg_table", "mother_reg_data"),
    "child_data/child_reg_info": ("child_reg_table", "child_reg_data"),
    "child_data/child_vitals": ("child_vitals", "child_vital"),
    "child_data/child_history": ("child_history", "child_history"),
    "child_data/immunization_child": ("immunization_child", "child_immunization"),
    "child_data/clinical_exam_child": ("clinical_exam_child", "child_clinical_exam"),
    "birth_certificate_registration": ("birth_certificate_registration", None),
    "mother_vital": ("mother_vitals", "mother_vital"),
    "mother_medical_history": ("mother_history", "mother_history"),
    "mother_clinical_exam": ("clinical_exam_mother", "mother_clinical_exam"),
    "mother_immunization": ("immunization_mother", "mother_immunization"),
    "other_than_public_sector": ("other_than_public_sector", None),
    "case_reset": (None, None),
}

MASTER_LISTS = ["mother_reg_data", "child_reg_data", "mother_vital", "mother_history",
                "mother_immunization", "child_vital", "child_history", "child_clinical_exam",
                "child_immunization", "mother_clinical_exam", "mother_first_stage_labour",
                "mother_second_stage_labour", "mother_delivery_notes_assesment",
                "mother_post_partam_exam", "mother_maternal_checklist"]

# upload key -> model key, per list; both spellings are sent (Gson ignores unknown keys)
RENAMES = {
    "mother_vital": {"wt_gain": "weight_gain"},
    "mother_clinical_exam": {"albunium": "albumin", "wt_gain": "weight_gain",
                             "other_complication": "other_complications"},
    "mother_immunization": {"mother_immunization_image": "mother_image",
                            "mother_immunization_card_image": "card_image"},
    "child_vital": {"child_name": "childName", "date_created": "mob_created",
                    "date_modified": "mob_updated", "mrn": "child_mrn"},
    "child_history": {"reg_no": "regNo", "birth_length": "birth_height",
                      "date_created": "mob_created", "date_modified": "mob_updated",
                      "mrn": "child_mrn"},
    "child_clinical_exam": {"mrn": "mrn_no", "appetite": "appitite", "VOMITING": "vomiting",
                            "other_complication": "other_comp"},
    "child_immunization": {"mrn": "mrn_no", "opv0": "opv_0", "pentaI": "penta_1",
                           "pentaII": "penta_2", "pentaIII": "penta_3", "pneumoI": "pneumo_1",
                           "pneumoII": "pneumo_2", "PneumoIII": "pneumo_3", "opvI": "opv_1",
                           "opvII": "opv_2", "opvIII": "opv_3", "Ipv": "ipv",
                           "measlesI": "measles", "measlesII": "measles_1",
                           "child_immunization_image": "child_image",
                           "child_immunization_card_image": "card_image"},
}
OBSTETRIC_RENAMES = {"Pregnancy": "pregnancy", "Natal": "natal", "PostNatal": "post_natal"}
SURGERY_RENAMES = {"DiabetesMelutus": "diabetes_melitus", "HeartDisease": "heart_disease",
                   "Hypertension": "hyper_tension", "Asthma": "asthema", "Epilespsy": "epilepsy",
                   "DrugAllergy": "drug_allergy", "Tuberculosis": "tuber_culosis",
                   "Hepatitis": "hepatitis", "any_other": "other"}

# Keys the models hold as int (a number also reads fine into a String field).
INT_KEYS = {"user_id", "facility_id"}
CHILD_REG_INT_KEYS = {"district", "tehsil", "uc", "no_of_sibs"}


def to_int(value):
    m = re.match(r"\s*(-?\d+)", str(value)) if value is not None else None
    return int(m.group(1)) if m else 0


def to_float(value):
    try:
        return float(value)
    except (TypeError, ValueError):
        return 0.0


def fid_key(value):
    """Facility ids arrive as 17 or "17"; records are grouped by this text."""
    return "" if value is None else str(value).strip()


def name_of(first, last):
    return ((first or "") + " " + (last or "")).strip()


def contains(haystack, needle):
    return needle.lower() in ("" if haystack is None else str(haystack)).lower()


_ESCAPE = re.compile(r"(\\*)(failed|http)")


def _escape_word(m):
    slashes, word = m.group(1), m.group(2)
    if len(slashes) % 2 == 0:
        return slashes + "\\u%04x" % ord(word[0]) + word[1:]
    # the first letter ends an escape such as \f: escape the second letter instead
    return slashes + word[0] + "\\u%04x" % ord(word[1]) + word[2:]


def encode(obj):
    return _ESCAPE.sub(_escape_word, json.dumps(obj)).encode("ascii")


class Store:
    def __init__(self, devices_file, store_file):
        with open(devices_file, encoding="utf-8") as f:
            data = json.load(f)
        self.versions = data.get("versions", {})
        self.devices = data.get("devices", {})
        self.store_file = store_file
        self.lock = threading.Lock()
        self.next_id = 1
        self.records = []
        if store_file and os.path.exists(store_file):
            with open(store_file, encoding="utf-8") as f:
                saved = json.load(f)
            self.next_id = saved.get("next_id", 1)
            self.records = saved.get("records", [])

    def _save(self):
        if not self.store_file:
            return
        tmp = self.store_file + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump({"next_id": self.next_id, "records": self.records}, f)
        os.replace(tmp, self.store_file)

    def add(self, path, body):
        section = UPLOADS[path][0]
        fid = fid_key(body.get("facility_id"))
        sub = body.get(section) if section else None
        sub = sub if isinstance(sub, dict) else {}
        with self.lock:
            old = None
            if path == "mother_data" and sub.get("mrn"):
                old = self._find(fid, path, lambda r: r["body"].get(section, {}).get("mrn") == sub["mrn"])
            elif path == "child_data/child_reg_info" and sub.get("mrn"):
                old = self._find(fid, path, lambda r: r["body"].get(section, {}).get("mrn") == sub["mrn"])
            if old is not None:
                old["body"] = body
                old["modified"] = time.strftime("%Y-%m-%d %H:%M:%S")
            else:
                rec = {"id": self.next_id, "path": path, "facility_id": fid, "body": body,
                       "received": time.strftime("%Y-%m-%d %H:%M:%S")}
                self.next_id += 1
                self.records.append(rec)
            self._save()

    def _find(self, fid, path, match):
        for r in self.records:
            if r["facility_id"] == fid and r["path"] == path and match(r):
                return r
        return None

    def of_facility(self, fid):
        with self.lock:
            return [json.loads(json.dumps(r)) for r in self.records
                    if fid is None or r["facility_id"] == fid]


def flatten(rec):
    """Top-level keys of an upload plus the keys of its section object."""
    body = rec["body"]
    section = UPLOADS[rec["path"]][0]
    row = {k: v for k, v in body.items() if k != section}
    sub = body.get(section)
    if isinstance(sub, dict):
        row.update(sub)
    return row


def mother_row(rec):
    row = flatten(rec)
    row["lat"], row["lng"] = to_float(row.get("lat")), to_float(row.get("lng"))
    for k in INT_KEYS | {"district", "tehsil", "uc"}:
        if k in row:
            row[k] = to_int(row[k])
    row["mrn_no"] = row.get("mrn")
    row["mother_name"] = name_of(row.get("first_name"), row.get("last_name"))
    row["contact_no"] = row.get("primary_contact")
    return row


def child_row(rec):
    row = flatten(rec)
    row["lat"], row["lng"] = to_float(row.get("lat")), to_float(row.get("lng"))
    for k in INT_KEYS | CHILD_REG_INT_KEYS:
        if k in row:
            row[k] = to_int(row[k])
    row["mrn_no"] = row.get("mrn")
    row["child_id"] = rec["id"]
    row["child_name"] = name_of(row.get("first_name"), row.get("last_name"))
    row["cnic"] = row.get("mother_cnic")
    row["contact_no"] = row.get("primary_contact")
    return row


def list_row(list_name, rec):
    row = flatten(rec)
    row["lat"], row["lng"] = to_float(row.get("lat")), to_float(row.get("lng"))
    for k in INT_KEYS:
        if k in row:
            row[k] = to_int(row[k])
    for old, new in RENAMES.get(list_name, {}).items():
        if old in row:
            row[new] = row[old]
    if list_name.startswith("mother_"):
        row["mother_mrn"] = row.get("mrn")
    else:
        row["child_mrn"] = row.get("mrn")
    if list_name == "mother_vital":
        row["vital_id"] = rec["id"]
    elif list_name in ("mother_history", "child_history"):
        row["history_id"] = rec["id"]
    elif list_name == "child_vital":
        row["vital_id"] = rec["id"]
    if list_name in ("mother_immunization", "child_immunization"):
        row["immunization_id"] = to_int(row.get("immunization_id")) or rec["id"]
    if list_name == "mother_history":
        row["mrn_no"] = row.get("mrn")
        for entry in row.get("past_obstetric_history") or []:
            if isinstance(entry, dict):
                for old, new in OBSTETRIC_RENAMES.items():
                    if old in entry:
                        entry[new] = entry[old]
        surgery = row.get("medical_history_surgery")
        if isinstance(surgery, dict):
            for old, new in SURGERY_RENAMES.items():
                if old in surgery:
                    surgery[new] = surgery[old]
    return row


def master_data(records):
    data = {name: [] for name in MASTER_LISTS}
    for rec in records:
        list_name = UPLOADS[rec["path"]][1]
        if list_name == "mother_reg_data":
            data[list_name].append(mother_row(rec))
        elif list_name == "child_reg_data":
            data[list_name].append(child_row(rec))
        elif list_name:
            data[list_name].append(list_row(list_name, rec))
    return data


def parse_query(query):
    """The app URL-encodes each value: split the raw query on & and = and unquote each part
    leniently (a bare part without '=' is taken as a CNIC)."""
    params = {}
    for part in query.split("&"):
        if not part:
            continue
        key, sep, value = part.partition("=")
        if not sep:
            key, value = "cnic", part
        text = unquote_to_bytes(value.replace("+", " ").encode("latin-1", "replace"))
        params[key.strip()] = text.decode("utf-8", "replace").strip()
    return params


def search(store, params):
    fid = fid_key(params.get("facility_id")) or None
    records = store.of_facility(fid)
    wanted = {k: params.get(k, "") for k in ("name", "cnic", "reg", "mrn", "contact")}
    mothers, children = [], []
    for rec in records:
        if rec["path"] == "mother_data":
            row = mother_row(rec)
            values = {"name": row["mother_name"], "cnic": row.get("cnic"), "reg": row.get("reg_no"),
                      "mrn": row.get("mrn"), "contact": row.get("primary_contact")}
            target = mothers
        elif rec["path"] == "child_data/child_reg_info":
            row = child_row(rec)
            values = {"name": row["child_name"], "cnic": row.get("mother_cnic"),
                      "reg": row.get("reg_no"), "mrn": row.get("mrn_no"),
                      "contact": row.get("primary_contact")}
            target = children
        else:
            continue
        if all(contains(values[k], v) for k, v in wanted.items() if v):
            row["_id"] = rec["id"]
            target.append(row)
    if not mothers and not children:
        return {"status": False, "message": "no record found"}
    mother_id = mothers[0]["_id"] if mothers else 0
    for row in mothers + children:
        del row["_id"]
    return {"status": True, "message": "%d record(s) found" % (len(mothers) + len(children)),
            "mother_id": mother_id, "mother_data": mothers, "child_data": children}


class Handler(BaseHTTPRequestHandler):
    store = None

    def reply(self, obj):
        body = encode(obj)
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_GET(self):
        try:
            self.reply(self.route_get())
        except Exception as e:  # keep answering JSON
            self.reply({"status": False, "message": "server error: %s" % e})

    def do_POST(self):
        try:
            raw = self.read_body()
            self.reply(self.route_post(raw))
        except Exception as e:
            self.reply({"status": False, "message": "server error: %s" % e})

    def route_get(self):
        path, _, query = self.path.partition("?")
        if path.startswith(VERSION_PREFIX):
            parts = [unquote_to_bytes(p.encode("latin-1")).decode("utf-8", "replace").strip()
                     for p in path[len(VERSION_PREFIX):].split("/")]
            if len(parts) != 2 or not all(parts):
                return {"response_code": "102", "message": "package or version missing"}
            package, version = parts
            current = self.store.versions.get(package)
            if current is None:
                return {"response_code": "101", "message": "package not found"}
            if current != version:
                return {"response_code": "103", "message": "version %s is current" % current}
            return {"response_code": "100", "message": "up to date"}
        if not path.startswith(API_PREFIX):
            return {"status": False, "message": "unknown path"}
        route = path[len(API_PREFIX):]
        if route.startswith("device/"):
            imei = unquote_to_bytes(route[len("device/"):].encode("latin-1")).decode("utf-8", "replace")
            device = self.store.devices.get(imei.strip())
            if device is None:
                return {"status": False, "message": "device is not registered"}
            users = [dict(u, facility_id=device["facility_id"], facility_name=device["facility_name"])
                     for u in device.get("users", [])]
            return {"status": True, "message": "device found", "facility_id": device["facility_id"],
                    "facility_name": device["facility_name"], "user_data": users}
        if route.startswith("master_record/"):
            fid = fid_key(unquote_to_bytes(route[len("master_record/"):].encode("latin-1")).decode("utf-8", "replace").strip("/"))
            data = master_data(self.store.of_facility(fid))
            return {"status": True, "message": "%d record(s)" % sum(len(v) for v in data.values()),
                    "master_data": data}
        if route == "cnic_content":
            return search(self.store, parse_query(query))
        return {"status": False, "message": "unknown path"}

    def route_post(self, raw):
        path = self.path.partition("?")[0]
        route = path[len(API_PREFIX):].strip("/") if path.startswith(API_PREFIX) else None
        if route not in UPLOADS:
            return {"status": False, "message": "unknown path"}
        try:
            body = json.loads(raw.decode("utf-8"))
        except ValueError:
            return {"status": False, "message": "body is not JSON"}
        if not isinstance(body, dict):
            return {"status": False, "message": "body is not a JSON object"}
        self.store.add(route, body)
        return {"status": True, "message": "saved"}

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Stand-in for the HNCCT facility web API and version service.")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--store", help="JSON file that keeps uploaded records across restarts")
    parser.add_argument("--devices", default=os.path.join(here, "devices.json"),
                        help="devices, users and app versions (default: stubs/devices.json)")
    args = parser.parse_args()
    Handler.store = Store(args.devices, args.store)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    print("listening on http://%s:%d/" % (args.host, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
