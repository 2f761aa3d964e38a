# Stand-in for the app's PHP backend, for running the app on this machine; not the real server.
# It serves the calls of TeacherTrackerApi.kt with the same JSON keys, keeps its data in memory
# (and in --state FILE when given), and uses the Python 3 standard library only.
#   python3 stubs/backend.py --port 8080 --state /tmp/backend-state.json

import argparse
import hashlib
import hmac
import io
import json
import os
import secrets
import threading
import time
import zipfile
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class Refusal(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


LOCK = threading.Lock()
STATE = {"institutions": {}, "users": {}, "lessons": {}, "tokens": {}, "next_id": 1}
STATE_FILE = None


def save_state():
    if STATE_FILE:
        with open(STATE_FILE + ".tmp", "w") as f:
            json.dump(STATE, f, indent=1)
        os.replace(STATE_FILE + ".tmp", STATE_FILE)


def new_id():
    n = STATE["next_id"]
    STATE["next_id"] = n + 1
    return n


def hash_password(password, salt):
    return hashlib.pbkdf2_hmac("sha256", password.encode(), bytes.fromhex(salt), 100_000).hex()


def fields(body, names):
    missing = [n for n in names if not isinstance(body.get(n), str)]
    if missing:
        raise Refusal(400, "Missing fields: " + ", ".join(missing) + ".")
    return [body[n] for n in names]


def user_dto(user):
    inst = STATE["institutions"][user["institution_code"]]
    return {"id": user["id"], "institutionId": inst["id"], "institutionName": inst["name"],
            "fullName": user["full_name"], "username": user["username"], "role": user["role"],
            "department": user["department"], "designation": user["designation"]}


# ---- auth ----

def register(caller, body):
    code, inst_name, full_name, username, password, role, department, designation = fields(
        body, ["institution_code", "institution_name", "full_name", "username", "password",
               "role", "department", "designation"])
    code, username = code.strip(), username.strip()
    if not code or not full_name.strip() or not username or not password:
        raise Refusal(400, "Institution code, full name, username and password are required.")
    if role not in ("MANAGEMENT", "TEACHER"):
        raise Refusal(400, "Role must be MANAGEMENT or TEACHER.")
    inst = STATE["institutions"].get(code)
    first = inst is None
    if first:
        if not inst_name.strip():
            raise Refusal(400, "A new institution needs a name.")
        inst = {"id": str(new_id()), "name": inst_name.strip()}
        STATE["institutions"][code] = inst
    elif any(u["institution_code"] == code and u["username"] == username
             for u in STATE["users"].values()):
        raise Refusal(409, "That username is already taken at this institution.")
    salt = secrets.token_hex(16)
    user = {"id": str(new_id()), "institution_code": code, "full_name": full_name.strip(),
            "username": username, "role": role, "department": department.strip(),
            "designation": designation.strip(), "salt": salt,
            "password_hash": hash_password(password, salt),
            "status": "approved" if first else "pending",
            "created_at": int(time.time() * 1000)}
    STATE["users"][user["id"]] = user
    save_state()
    if first:
        return 200, {"status": "approved", "message": "Institution " + inst["name"] + " created. "
                     "As its first account you are approved at once and can approve the others."}
    return 200, {"status": "pending", "message": "Account created. It can be used once "
                 "management at " + inst["name"] + " approves it."}


def login(caller, body):
    code, username, password = fields(body, ["institution_code", "username", "password"])
    code, username = code.strip(), username.strip()
    if code not in STATE["institutions"]:
        raise Refusal(401, "No institution has the code " + code + ".")
    user = next((u for u in STATE["users"].values()
                 if u["institution_code"] == code and u["username"] == username), None)
    if user is None:
        raise Refusal(401, "No account with that username at this institution.")
    if not hmac.compare_digest(user["password_hash"], hash_password(password, user["salt"])):
        raise Refusal(401, "Wrong password.")
    if user["status"] == "pending":
        raise Refusal(403, "Your account is still waiting for approval by management.")
    if user["status"] == "rejected":
        raise Refusal(403, "Your account request was rejected by management.")
    token = secrets.token_hex(24)
    STATE["tokens"][token] = user["id"]
    save_state()
    return 200, {"token": token, "user": user_dto(user)}


def require_management(caller):
    if caller["role"] != "MANAGEMENT":
        raise Refusal(403, "Only management can do this.")


def pending(caller, body):
    require_management(caller)
    rows = [u for u in STATE["users"].values()
            if u["institution_code"] == caller["institution_code"] and u["status"] == "pending"]
    return 200, {"pending": [{"id": u["id"], "fullName": u["full_name"], "username": u["username"],
                              "role": u["role"], "department": u["department"],
                              "designation": u["designation"], "createdAt": u["created_at"]}
                             for u in rows]}


def approve(caller, body):
    require_management(caller)
    user_id, action = fields(body, ["user_id", "action"])
    user = STATE["users"].get(user_id)
    if user is None or user["institution_code"] != caller["institution_code"]:
        raise Refusal(404, "No such account at your institution.")
    if action not in ("approve", "reject"):
        raise Refusal(400, "Action must be approve or reject.")
    user["status"] = "approved" if action == "approve" else "rejected"
    save_state()
    return 200, {"status": user["status"], "user_id": user_id}


# ---- lessons ----

LESSON_FIELDS = ["day", "period", "time", "trainer", "unit", "className", "department", "venue"]
NS = "{http://schemas.openxmlformats.org/spreadsheetml/2006/main}"
REL_NS = "{http://schemas.openxmlformats.org/officeDocument/2006/relationships}"
PKG_NS = "{http://schemas.openxmlformats.org/package/2006/relationships}"


def multipart_file(content_type, body):
    if "boundary=" not in content_type:
        raise Refusal(400, "Send the workbook as multipart/form-data with a part named file.")
    boundary = content_type.split("boundary=", 1)[1].split(";")[0].strip().strip('"')
    for part in body.split(b"--" + boundary.encode()):
        head, sep, content = part.partition(b"\r\n\r\n")
        if sep and b' name="file"' in head:
            return content[:-2] if content.endswith(b"\r\n") else content
    raise Refusal(400, "The upload has no part named file.")


def first_sheet_path(zf):
    try:
        book = ET.fromstring(zf.read("xl/workbook.xml"))
        rels = ET.fromstring(zf.read("xl/_rels/workbook.xml.rels"))
        rel_id = book.find(NS + "sheets")[0].get(REL_NS + "id")
        target = next(r.get("Target") for r in rels.iter(PKG_NS + "Relationship")
                      if r.get("Id") == rel_id)
        return target.lstrip("/") if target.startswith("/") else "xl/" + target
    except (KeyError, TypeError, IndexError, StopIteration, ET.ParseError):
        return "xl/worksheets/sheet1.xml"


def column_index(ref):
    n = 0
    for ch in ref:
        if not ch.isalpha():
            break
        n = n * 26 + ord(ch.upper()) - ord("A") + 1
    return n - 1


def read_rows(data):
    """Returns the first worksheet as a list of rows, each a dict of column index -> text."""
    try:
        zf = zipfile.ZipFile(io.BytesIO(data))
        shared = []
        if "xl/sharedStrings.xml" in zf.namelist():
            root = ET.fromstring(zf.read("xl/sharedStrings.xml"))
            shared = ["".join(t.text or "" for t in si.iter(NS + "t")) for si in root.iter(NS + "si")]
        sheet = ET.fromstring(zf.read(first_sheet_path(zf)))
    except (zipfile.BadZipFile, KeyError, ET.ParseError):
        raise Refusal(400, "That file is not an Excel workbook (.xlsx).")
    rows = []
    for row in sheet.iter(NS + "row"):
        cells = {}
        for pos, c in enumerate(row.iter(NS + "c")):
            col = column_index(c.get("r")) if c.get("r") else pos
            v = c.find(NS + "v")
            if c.get("t") == "inlineStr":
                text = "".join(t.text or "" for t in c.iter(NS + "t"))
            elif v is None or v.text is None:
                text = ""
            elif c.get("t") == "s":
                text = shared[int(v.text)]
            else:
                text = v.text
            cells[col] = text.strip()
        if any(cells.values()):
            rows.append(cells)
    return rows


def import_lessons(caller, body, content_type):
    rows = read_rows(multipart_file(content_type, body))
    if not rows:
        raise Refusal(400, "The first worksheet is empty.")
    names = {f.lower(): f for f in LESSON_FIELDS}
    header = {col: names[text.lower().replace(" ", "")] for col, text in rows[0].items()
              if text.lower().replace(" ", "") in names}
    missing = [f for f in LESSON_FIELDS if f not in header.values()]
    if [f for f in missing if f != "venue"]:
        raise Refusal(400, "The header row lacks the columns: " + ", ".join(missing) + ".")
    imported = skipped = 0
    for cells in rows[1:]:
        lesson = {f: "" for f in LESSON_FIELDS}
        for col, field in header.items():
            lesson[field] = cells.get(col, "")
        if any(not lesson[f] for f in LESSON_FIELDS if f != "venue"):
            skipped += 1
            continue
        lesson["id"] = new_id()
        lesson["institution_code"] = caller["institution_code"]
        STATE["lessons"][str(lesson["id"])] = lesson
        imported += 1
    save_state()
    message = "Imported %d lesson(s)." % imported
    if skipped:
        message += " Skipped %d row(s) lacking a required field." % skipped
    return 200, {"imported": imported, "skipped": skipped, "message": message}


def list_lessons(caller, body):
    rows = sorted((l for l in STATE["lessons"].values()
                   if l["institution_code"] == caller["institution_code"]), key=lambda l: l["id"])
    return 200, {"lessons": [{k: l[k] for k in ["id"] + LESSON_FIELDS} for l in rows]}


def delete_lesson(caller, body):
    lesson_id = body.get("id")
    if not isinstance(lesson_id, int) or isinstance(lesson_id, bool):
        raise Refusal(400, "The lesson id must be a number.")
    lesson = STATE["lessons"].get(str(lesson_id))
    if lesson is None or lesson["institution_code"] != caller["institution_code"]:
        raise Refusal(404, "No such lesson in your institution's timetable.")
    del STATE["lessons"][str(lesson_id)]
    save_state()
    return 200, {"deleted": True, "id": lesson_id}


# ---- HTTP ----

# path -> (method, handler, needs a token)
ROUTES = {
    "/api/auth/register.php": ("POST", register, False),
    "/api/auth/login.php": ("POST", login, False),
    "/api/auth/pending.php": ("GET", pending, True),
    "/api/auth/approve.php": ("POST", approve, True),
    "/api/lessons/import.php": ("POST", import_lessons, True),
    "/api/lessons/list.php": ("GET", list_lessons, True),
    "/api/lessons/delete.php": ("POST", delete_lesson, True),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def handle_call(self, method):
        try:
            route = ROUTES.get(self.path.split("?")[0])
            if route is None:
                raise Refusal(404, "No such endpoint.")
            if route[0] != method:
                raise Refusal(405, "Use " + route[0] + " for this endpoint.")
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            with LOCK:
                status, reply = self.dispatch(route, raw)
        except Refusal as r:
            status, reply = r.status, {"error": r.message}
        data = json.dumps(reply).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def dispatch(self, route, raw):
        _, handler, needs_token = route
        caller = None
        if needs_token:
            auth = self.headers.get("Authorization") or ""
            user_id = STATE["tokens"].get(auth[7:].strip()) if auth.startswith("Bearer ") else None
            if user_id is None:
                raise Refusal(401, "Please log in again.")
            caller = STATE["users"][user_id]
        if handler is import_lessons:
            return handler(caller, raw, self.headers.get("Content-Type") or "")
        body = {}
        if self.command == "POST":
            try:
                body = json.loads(raw or b"{}")
            except ValueError:
                raise Refusal(400, "The request body is not valid JSON.")
            if not isinstance(body, dict):
                raise Refusal(400, "The request body must be a JSON object.")
        return handler(caller, body)


def main():
    global STATE, STATE_FILE
    parser = argparse.ArgumentParser(description="Stand-in for the app's PHP backend.")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--state", help="JSON file to load the state from and save it to")
    args = parser.parse_args()
    STATE_FILE = args.state
    if STATE_FILE and os.path.exists(STATE_FILE):
        with open(STATE_FILE) as f:
            STATE = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("Backend stand-in on http://127.0.0.1:%d/" % args.port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
